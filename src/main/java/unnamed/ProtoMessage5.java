/*
 * A message class whose behaviour is served through dynamicMethod, a switch on the requested
 * operation minus one. The operations read or set the memoized initialization byte, or return
 * schema info, a new instance, a builder or the shared default instance. The default instance is
 * created and registered once, when the class loads.
 */
package unnamed;

public final class ProtoMessage5 extends LiteMessageBase<ProtoMessage5, ProtoMessage5Builder> implements LiteMessageMarker {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private int bitField;
    private ProtoSubMessage nested_;
    private byte memoizedIsInitialized = 2;
    private ProtoList firstList_ = ProtoArrayList.EMPTY;
    private PrimitiveList secondList_ = PrimitiveArrayList.EMPTY;
    private boolean enabled_ = true;
    private String optionalValue_ = "";
    private String requiredValue_ = "";

    static {
        ProtoMessage5 messageLite = new ProtoMessage5();
        DEFAULT_INSTANCE = messageLite;
        LiteMessageBase.registerDefaultInstance(ProtoMessage5.class, messageLite);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase generatedMessage) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                // Example: operation 2 with a null argument stores 0, and with any non-null
                // argument stores 1; an unlisted operation also lands here.
                this.memoizedIsInitialized = generatedMessage == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ProtoMessage5();
            case 4:
                return new ProtoMessage5Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
