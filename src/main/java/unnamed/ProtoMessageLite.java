/*
 * Protobuf-lite message class whose behaviour is served through dynamicMethod, keyed by an
 * operation number. One default instance is created and registered with LiteMessageBase when the
 * class loads. It is returned as the default, seeds new builders and is passed into the message
 * info.
 */
package unnamed;

public final class ProtoMessageLite extends LiteMessageBase<ProtoMessageLite, ProtoBuilder2> implements MessageLiteOrBuilder {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int bitField;
    private LiteList fieldValue_;

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase liteMessageBase) {
        LiteMessageBase defaultInstance;
        // i - 1 selects the requested message operation
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new ProtoBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Any operation number not listed above, including 2, returns null.
            default:
                return null;
        }
    }

    static {
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        // Registering in the static initializer guarantees the default instance exists before any
        // dynamicMethod call can return it.
        LiteMessageBase.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
    }
}
