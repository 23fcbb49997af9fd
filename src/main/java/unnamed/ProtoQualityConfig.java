/*
 * A protobuf-lite style message with four int fields; sampleRate starts at 100 instead of 0. A
 * default instance is created and registered with GeneratedMessage when the class loads. dispatch
 * answers the runtime's numbered requests.
 */
package unnamed;

/**
 * The message holds two int fields and three nested messages; no int field has a non-zero initial
 * value. A default instance is registered with GeneratedMessage during class loading.
 */
public final class ProtoQualityConfig extends GeneratedMessage<ProtoQualityConfig, ProtoMessageBuilder> implements MessageLiteOrBuilder {
    private static final ProtoQualityConfig DEFAULT_INSTANCE;
    private int version;
    private int flags;
    private int stepCount;
    private int sampleRate = 100;

    static {
        ProtoQualityConfig instance = new ProtoQualityConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ProtoQualityConfig.class, (GeneratedMessage) instance);
    }
    public ProtoQualityConfig() {}

    @Override
    public final Object dispatch(int method, GeneratedMessage args) {
        // The request is shifted down by one, so method 1 returns byte 1, method 3 returns the
        // field schema, method 4 returns a fresh message, method 5 returns a builder over the
        // default instance, and method 6 returns the default instance. Method 2 and any unknown
        // number return null.
        int methodIndex = method - 1;
        switch(methodIndex) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", ProviderIdFilter.basicCodes, "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "",
                        objects);
            case 3:
                return new ProtoQualityConfig();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
