package unnamed;

public final class GeneratedProtoMessage extends MessageBase<GeneratedProtoMessage, MutableRecordWrapper> {

    private static final GeneratedProtoMessage DEFAULT_INSTANCE;

    static {
        GeneratedProtoMessage  instance = new GeneratedProtoMessage();

        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(
                GeneratedProtoMessage.class,
                instance
        );
    }

    public static GeneratedProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, GeneratedMessage arg) {
        switch (method) {
            case 1:
                return memoizedIsInitialized;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0003\u0000", (Object[])null);
            case 4:
                return new GeneratedProtoMessage();
            case 5:
                MutableRecordWrapper builder = new MutableRecordWrapper(0, DEFAULT_INSTANCE);
                return builder;
            case 6:
                return DEFAULT_INSTANCE;
            default:
                if (arg == null) {
                    memoizedIsInitialized = 0;
                } else {
                    memoizedIsInitialized = 1;
                }

                return null;
        }
    }

    private byte memoizedIsInitialized;

    public GeneratedProtoMessage() {
        this.memoizedIsInitialized = 2;
    }
}
