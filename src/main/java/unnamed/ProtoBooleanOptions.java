/*
 * Message type with a shared default instance, zza. The o method answers framework requests by
 * number, and the static block registers zza with GeneratedMessage.
 */
package unnamed;

public final class ProtoBooleanOptions extends GeneratedMessage<ProtoBooleanOptions, ProtoBooleanOptionsBuilder> implements MessageLiteOrBuilder {
    private static final ProtoBooleanOptions zza = new ProtoBooleanOptions();
    private int zze;
    private boolean zzh;
    private int zzi;
    private String zzf = "";
    private int zzg = 1;

    static {
        GeneratedMessage.n(ProtoBooleanOptions.class, zza);
    }

    @Override
    public final Object o(int method, GeneratedMessage other) {
        Object result;
        // method - 1 picks the case: 0 returns byte 1, 2 the RawMessageInfo, 3 a new instance, 4 a
        // new builder over zza, and 5 zza itself. 1 and any other value return null.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo(ProtoBooleanOptions.zza, "", new Object[]{"", "", "", FieldVerifier.INSTANCE, "", ""});
            }
            case 3: {
                result = new ProtoBooleanOptions();
                return result;
            }
            case 4: {
                result = new ProtoBooleanOptionsBuilder(ProtoBooleanOptions.zza);
                return result;
            }
            case 5: {
                result = ProtoBooleanOptions.zza;
                return result;
            }
        }

        return null;
    }
}
