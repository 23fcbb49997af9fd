/*
 * A singleton whose class initialization registers, with MessageFormatter2, bindings for fields 1
 * through 7 of MessageType, each with the default marker.
 */
package unnamed;

public final class TypeRegistrar implements TypedListener2 {
    /**
     * Static initializers run in source order, so this instance exists before the registrations
     * below, and the registrations run once when the class is first initialized.
     */
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    static {
        // Each line binds MessageType to the field descriptor whose number is the first
        // constructor argument.
        MessageFormatter2.register(BindingFactory.bind(MessageType.class, new FieldDescriptor(1, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.bind(MessageType.class, new FieldDescriptor(2, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.bind(MessageType.class, new FieldDescriptor(3, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.bind(MessageType.class, new FieldDescriptor(4, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.bind(MessageType.class, new FieldDescriptor(5, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.bind(MessageType.class, new FieldDescriptor(6, DefaultMarker.DEFAULT)));
        MessageFormatter2.register(BindingFactory.bind(MessageType.class, new FieldDescriptor(7, DefaultMarker.DEFAULT)));
    }

    @Override // unnamed.TypedListener2
    public final void accept(Object obj, Object context) {
        UnusedPlaceholder placeholder = (UnusedPlaceholder) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
