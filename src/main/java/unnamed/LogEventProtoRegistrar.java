/*
 * A singleton TypedListener2 for LogEventProto values with a d90 context. Loading the class
 * registers four ConfigModel property descriptors with MessageFormatter2, tagged 1 through 4, each
 * with DEFAULT mode.
 */
package unnamed;

public final class LogEventProtoRegistrar implements TypedListener2 {
    public static final LogEventProtoRegistrar INSTANCE = new LogEventProtoRegistrar();

    static {
        // These registrations run once, in the static initializer, when the class is first
        // initialised.
        MessageFormatter2.register(Registrar.property(ConfigModel.class, new ProtobufTagAnnotation(1, ConfigMode.DEFAULT)));
        MessageFormatter2.register(Registrar.property(ConfigModel.class, new ProtobufTagAnnotation(2, ConfigMode.DEFAULT)));
        MessageFormatter2.register(Registrar.property(ConfigModel.class, new ProtobufTagAnnotation(3, ConfigMode.DEFAULT)));
        MessageFormatter2.register(Registrar.property(ConfigModel.class, new ProtobufTagAnnotation(4, ConfigMode.DEFAULT)));
    }

    @Override // unnamed.TypedListener2
    public final void apply(Object event, Object context) {
        LogEventProto proto = (LogEventProto) event;
        d90 encoderContext = (d90) context;
        throw null;
    }
}
