/*
 * Message class holding bitField0, timestamp and status. A shared default instance is registered
 * with GU0 during class initialisation, and the method o answers numbered requests with that
 * instance, a new instance, an SR0 or an IX0 built from a descriptor array.
 */
package unnamed;

public final class CounterMessage extends GU0<CounterMessage, SR0> implements aX0 {

    private static final CounterMessage DEFAULT_INSTANCE = new CounterMessage();
    private int bitField0;
    private long timestamp;
    private int status;


    static {
        // Runs after DEFAULT_INSTANCE is assigned because of declaration order, so GU0.n never
        // receives null.
        GU0.n(CounterMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object o(int methodToInvoke, GU0 arg0) {
        // Codes are shifted down by one, so code 1 gives case 0 and returns byte 1, while code 2
        // gives case 1, falls to default and returns null.
        int switcher = methodToInvoke - 1;
        switch (switcher)
        {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects;
                objects = new Object[]{"", "", mU0.d, ""};
                return new IX0(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CounterMessage();
            case 4:
                return new SR0(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
