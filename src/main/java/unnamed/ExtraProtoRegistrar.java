/*
 * A singleton TypedListener2 for ExtraProto values with a d90 context. Loading the class registers
 * five ConfigModel property descriptors with MessageFormatter2, tagged 1 through 5, each with
 * DEFAULT mode.
 */
package unnamed;

public final class ExtraProtoRegistrar implements TypedListener2 {
    public static final ExtraProtoRegistrar INSTANCE = new ExtraProtoRegistrar();

    static {
        // The registrations sit in the static initializer, so they run once, when the class is
        // first initialised, for example on the first access to INSTANCE.
        MessageFormatter2.register(Registrar.property(ConfigModel.class, new ProtobufTagAnnotation(1, ConfigMode.DEFAULT)));
        MessageFormatter2.register(Registrar.property(ConfigModel.class, new ProtobufTagAnnotation(2, ConfigMode.DEFAULT)));
        MessageFormatter2.register(Registrar.property(ConfigModel.class, new ProtobufTagAnnotation(3, ConfigMode.DEFAULT)));
        MessageFormatter2.register(Registrar.property(ConfigModel.class, new ProtobufTagAnnotation(4, ConfigMode.DEFAULT)));
        MessageFormatter2.register(Registrar.property(ConfigModel.class, new ProtobufTagAnnotation(5, ConfigMode.DEFAULT)));
    }

    @Override // unnamed.TypedListener2
    public final void apply(Object value, Object context) {
        ExtraProto proto = (ExtraProto) value;
        d90 encoderContext = (d90) context;
        throw null;
    }
}
