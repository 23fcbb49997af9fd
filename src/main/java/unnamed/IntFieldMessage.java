/*
 * A message type with two int fields. Its single default instance is created and registered with
 * ProtoMessage when the class loads, and dispatchMethod serves the framework's numbered
 * operations.
 */
package unnamed;

public final class IntFieldMessage
        extends ProtoMessage<IntFieldMessage, IntFieldMessageBuilder>
        implements ProtoMessageOrBuilder {
    private static final IntFieldMessage DEFAULT_INSTANCE;

    private int count;

    private int limit;

    // Служебные операции сообщения, выбираемые по номеру
    @Override
    public final Object dispatchMethod(
            int method, ProtoMessage other) {
        // Operation numbers start at 1, so method 1 maps to case 0. Numbers outside 1 to 6 return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] { "", "" };
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new IntFieldMessage();
            case 4:
                // The builder starts from the shared default instance.
                return new IntFieldMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        DEFAULT_INSTANCE = new IntFieldMessage();
        ProtoMessage.registerDefaultInstance(IntFieldMessage.class, DEFAULT_INSTANCE);
    }
}
