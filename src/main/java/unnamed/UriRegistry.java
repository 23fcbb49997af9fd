/*
 * Singleton encoder listener for Request objects. Its static initialiser binds five
 * FieldDescriptor entries for MessageType through BindingFactory and adds each to
 * MessageFormatter2, numbered 1 to 5 in order with DefaultMarker.DEFAULT, once at class
 * initialisation.
 */
package unnamed;

public final class UriRegistry implements TypedListener2 {

    /**
     * INSTANCE is assigned before the static block runs, because static initialisers execute in
     * source order.
     */
    public static final UriRegistry INSTANCE = new UriRegistry();

    static {
        // Every block repeats one pattern with only the number changed, so the numbering here is
        // also the order of registration.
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
    }

    @Override
    public final void accept(Object o, Object o1) {
        Request request = (Request) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
