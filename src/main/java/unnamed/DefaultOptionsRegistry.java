/*
 * Singleton encoder listener for DefaultOptions objects. Its static initialiser registers six
 * ConfigModel tag annotations with MessageFormatter2, numbered 1 through 6 and all using
 * ConfigMode.DEFAULT, so they are added once, in ascending order, when the class is first
 * initialised.
 */
package unnamed;

public final class DefaultOptionsRegistry implements TypedListener2 {

    /**
     * INSTANCE is assigned before the static block runs, because static initialisers execute in
     * source order.
     */
    public static final DefaultOptionsRegistry INSTANCE = new DefaultOptionsRegistry();

    static {
        // The blocks differ only in the tag number, so adding a field means adding another block
        // with the next number.
        MessageFormatter2.add(Registrar.register(
                ConfigModel.class,
                new ProtobufTagAnnotation(
                        1,
                        ConfigMode.DEFAULT
                )
        ));
        MessageFormatter2.add(Registrar.register(
                ConfigModel.class,
                new ProtobufTagAnnotation(
                        2,
                        ConfigMode.DEFAULT
                )
        ));
        MessageFormatter2.add(Registrar.register(
                ConfigModel.class,
                new ProtobufTagAnnotation(
                        3,
                        ConfigMode.DEFAULT
                )
        ));
        MessageFormatter2.add(Registrar.register(
                ConfigModel.class,
                new ProtobufTagAnnotation(
                        4,
                        ConfigMode.DEFAULT
                )
        ));
        MessageFormatter2.add(Registrar.register(
                ConfigModel.class,
                new ProtobufTagAnnotation(
                        5,
                        ConfigMode.DEFAULT
                )
        ));
        MessageFormatter2.add(Registrar.register(
                ConfigModel.class,
                new ProtobufTagAnnotation(
                        6,
                        ConfigMode.DEFAULT
                )
        ));
    }

    @Override
    public final void accept(Object o, Object o1) {
        DefaultOptions options = (DefaultOptions) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
