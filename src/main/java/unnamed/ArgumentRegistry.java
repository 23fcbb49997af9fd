/*
 * Singleton encoder listener for Arguments objects; its static block registers two ConfigModel tag
 * annotations with MessageFormatter2.
 */
package unnamed;

public final class ArgumentRegistry implements TypedListener2 {

    public static final ArgumentRegistry INSTANCE = new ArgumentRegistry();

    static {
        // Tags are 1 then 2, each with ConfigMode.DEFAULT, and they are registered once, during
        // class initialisation.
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
    }

    @Override
    public final void accept(Object o, Object o1) {
        Arguments arguments = (Arguments) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
