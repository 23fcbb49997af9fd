/*
 * Protocol-buffer-style message holding two ints, count and limit. Bits in bitField0 mark which of
 * them have been set. One default instance is registered in the static block and serves as the
 * prototype for builders and new instances. dynamicMethod dispatches the runtime's numbered
 * requests.
 */
package unnamed;

public final class CountLimit extends GeneratedMessage<CountLimit, CountLimitBuilder> implements MessageLiteOrBuilder {
    private static final CountLimit DEFAULT_INSTANCE;

    /**
     * Starts at 2, a value distinct from the 0 and 1 that dynamicMethod stores here.
     */
    private byte memoizedIsInitialized = 2;
    private int bitField0;
    private int count;
    private int limit;

    static {
        CountLimit countLimit = new CountLimit();
        DEFAULT_INSTANCE = countLimit;
        registerDefaultInstance(CountLimit.class, DEFAULT_INSTANCE);
    }

    public static CountLimitBuilder newBuilder() {
        return (CountLimitBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CountLimit getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Bit 1 marks count as present even when value is 0. Setting count and then limit leaves
     * bitField0 at 3.
     */
    public static void setCount(CountLimit countLimit, int value) {
        countLimit.bitField0 |= 1;
        countLimit.count = value;
    }

    public static void setLimit(CountLimit countLimit, int value) {
        countLimit.bitField0 |= 2;
        countLimit.limit = value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        // method is 1-based. 1 returns the memoized flag and 2 stores 1 or 0 depending on whether
        // argument is non-null. 3 returns a RawMessageInfo over the default instance. 4 returns an
        // empty instance, 5 a builder and 6 the default instance. Any other value behaves like 2.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CountLimit();
            case 4:
                return new CountLimitBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final int getCount() {
        return count;
    }

    public final int getLimit() {
        return limit;
    }
}
