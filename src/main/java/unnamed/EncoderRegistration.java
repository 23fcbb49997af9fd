/*
 * Holds a single shared listener whose class initialisation passes nine bindings for MessageType
 * to MessageFormatter2.register, one for each field tag from 1 to 9, all with
 * DefaultMarker.DEFAULT.
 */
package unnamed;

public final class EncoderRegistration implements TypedListener {
    /**
     * First access to this instance runs the static block below, so the registrations happen once
     * per class load.
     */
    public static final EncoderRegistration INSTANCE = new EncoderRegistration();

    @Override
    public final void encode(Object obj, Object obj2) {
        EncodedMessage value = (EncodedMessage) obj;
        EncoderContext objectEncoderContext = (EncoderContext) obj2;
        throw null;
    }

    static {
        // Tags are registered in ascending order, each with a fresh FieldTag.
        MessageFormatter2.register(BindingFactory.create(MessageType.class, new FieldTag(1, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.create(MessageType.class, new FieldTag(2, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.create(MessageType.class, new FieldTag(3, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.create(MessageType.class, new FieldTag(4, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.create(MessageType.class, new FieldTag(5, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.create(MessageType.class, new FieldTag(6, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.create(MessageType.class, new FieldTag(7, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.create(MessageType.class, new FieldTag(8, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.create(MessageType.class, new FieldTag(9, DefaultMarker.DEFAULT)));
    }
}
