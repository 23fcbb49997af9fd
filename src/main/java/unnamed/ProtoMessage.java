/*
 * Message type with int, boolean, string and nested flag fields, registered along with a shared
 * DEFAULT_INSTANCE. Its o method answers numbered requests with that instance, a builder, a new
 * instance or schema data.
 */
package unnamed;

public final class ProtoMessage extends GU0<ProtoMessage, ProtoMessageBuilder> implements aX0 {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    // Field names are resolved reflectively by the message schema
    private int zze;
    private int zzi;
    private int zzj;
    private GeneratedFlagsMessage zzk;
    private boolean zzl;
    private int zzm;
    private boolean zzn;
    private boolean zzo;
    private boolean zzp;
    /**
     * String fields start as empty strings rather than null.
     */
    private String zzf = "";
    private String zzg = "";
    private String zzh = "";

    static {
        GU0.n(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object o(final int n, final GU0 arg) {
        // The switch is on n - 1: n = 6 gives the default instance, 5 a builder seeded with it, 4
        // a new empty message, 3 an IX0 made from the default instance and the array, 1 the byte
        // 1, and 2 or any other value null.
        switch (n - 1) {
            case 5: {
                return ProtoMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoMessageBuilder(ProtoMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 2: {
                final Object[] arg2 = {"", "", "", "", "", ProtoFieldVerifier.c, "", "", "", "", ProtoFlagVerifier.a, "", "", ""};
                final ProtoMessage defaultInstance = ProtoMessage.DEFAULT_INSTANCE;
                final String s = "";
                return new IX0(defaultInstance, s, arg2);
            }
            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
}
