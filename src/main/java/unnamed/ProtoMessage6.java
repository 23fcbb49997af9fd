/*
 * A message type whose single default instance is built and registered when the class loads. Its
 * dispatch method answers numbered requests with a flag byte, a schema, a new empty instance, a
 * builder or that shared default instance.
 */
package unnamed;

public final class ProtoMessage6 extends BaseMessage<ProtoMessage6, ProtoMessageBuilder> implements ReadableMessage {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private int cursor_;
    private int flags_;
    private MessageList<String> items_;

    static {
        ProtoMessage6 defaultInstance = new ProtoMessage6();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.register(ProtoMessage6.class, defaultInstance);
    }

    public ProtoMessage6() {
        // Starts items_ as the shared empty list, so a new instance holds a list rather than null.
        MessageList emptyList = ListDefaults.EMPTY;
        this.items_ = emptyList;
    }

    @Override
    public final Object dispatch(int i, BaseMessage other) {
        int action = i - 1; // action codes start at 1

        // For example, i = 4 gives action 3 and a new instance, while i = 2 gives action 1, which
        // falls to default and returns null.
        switch (action) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifier.INSTANCE, "", "", ""});
            case 3:
                return new ProtoMessage6();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
