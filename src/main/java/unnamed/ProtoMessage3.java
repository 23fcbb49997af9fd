/*
 * Protobuf-style message type with one default instance created when the class loads. Its o method
 * returns a marker byte, a schema description, a new instance, a builder or that default, by
 * requested code.
 */
package unnamed;

public final class ProtoMessage3 extends GU0<ProtoMessage3, MessageBuilder> implements aX0 {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int fieldOne;
    private int fieldTwo;

    @Override
    public final Object o(int i, GU0 generatedMessage) {
        // Codes are shifted by one: 1, 3, 4, 5 and 6 reach the cases below, and 2 or any other
        // value returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        GU0.n(ProtoMessage3.class, protoMessage3);
    }

}
