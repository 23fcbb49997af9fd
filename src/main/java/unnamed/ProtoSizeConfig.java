package unnamed;

public final class ProtoSizeConfig extends GeneratedMessage<ProtoSizeConfig, ProtoBuilder2> implements MessageLiteOrBuilder {
    private static final ProtoSizeConfig DEFAULT_INSTANCE;
    private int version;
    private int flags;
    private RulesMessage rules;
    private ProtoMessageImpl stats;
    private LoyaltyPartnerMessage extras;

    static {
        ProtoSizeConfig instance = new ProtoSizeConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ProtoSizeConfig.class, (GeneratedMessage) instance);
    }
    public ProtoSizeConfig() {}

    @Override
    public final Object dispatch(int method, GeneratedMessage args) {
        // Request numbers map after subtracting one. Method 1 gives byte 1, method 3 the schema
        // built from the shared verifier, method 4 a new message, method 5 a builder on the
        // default instance, and method 6 the default instance. Method 2 and unrecognised numbers
        // give null.
        int methodIndex = method - 1;
        switch(methodIndex) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", FieldMetadata.verifier, "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "",
                        objects);
            case 3:
                return new ProtoSizeConfig();
            case 4:
                return new ProtoBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
