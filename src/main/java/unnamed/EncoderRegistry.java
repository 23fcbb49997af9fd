/*
 * Singleton encoder listener for Schema objects. Its static initialiser binds six FieldDescriptor
 * entries for MessageType through BindingFactory and adds each to MessageFormatter2. They are
 * numbered 1 to 6 in order, all use DefaultMarker.DEFAULT, and are added once, when the class is
 * initialised.
 */
package unnamed;

public final class EncoderRegistry implements TypedListener2 {

    /**
     * INSTANCE is assigned before the static block runs, because static initialisers execute in
     * source order.
     */
    public static final EncoderRegistry INSTANCE = new EncoderRegistry();

    static {
        // The entries differ only in their number, so a new field needs its own block with the
        // next number.
        MessageFormatter2.add(BindingFactory.bind(
                MessageType.class,
                new FieldDescriptor(
                        1,
                        DefaultMarker.DEFAULT
                )
        ));
        MessageFormatter2.add(BindingFactory.bind(
                MessageType.class,
                new FieldDescriptor(
                        2,
                        DefaultMarker.DEFAULT
                )
        ));
        MessageFormatter2.add(BindingFactory.bind(
                MessageType.class,
                new FieldDescriptor(
                        3,
                        DefaultMarker.DEFAULT
                )
        ));
        MessageFormatter2.add(BindingFactory.bind(
                MessageType.class,
                new FieldDescriptor(
                        4,
                        DefaultMarker.DEFAULT
                )
        ));
        MessageFormatter2.add(BindingFactory.bind(
                MessageType.class,
                new FieldDescriptor(
                        5,
                        DefaultMarker.DEFAULT
                )
        ));
        MessageFormatter2.add(BindingFactory.bind(
                MessageType.class,
                new FieldDescriptor(
                        6,
                        DefaultMarker.DEFAULT
                )
        ));
    }

    @Override
    public final void accept(Object o, Object o1) {
        Schema schema = (Schema) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
