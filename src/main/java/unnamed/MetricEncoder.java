/*
 * Singleton encoder for Metric values. Class loading registers four descriptors with
 * MessageFormatter2. Registrar builds each one from ConfigModel, using tag numbers 1 through 4 in
 * the default mode.
 */
package unnamed;

public final class MetricEncoder implements TypedListener2 {
    public static final MetricEncoder INSTANCE = new MetricEncoder();

    static {
        // Runs once at class initialization, after INSTANCE is created, and registers the tags in
        // order from 1 to 4.
        Class<ConfigModel> cast = ConfigModel.class;
        ConfigMode mode = ConfigMode.DEFAULT;
        MessageFormatter2.addDescriptor(Registrar.register(cast, new ProtobufTagAnnotation(1, mode)));

        Class<ConfigModel> cast0 = ConfigModel.class;
        ConfigMode mode0 = ConfigMode.DEFAULT;
        MessageFormatter2.addDescriptor(Registrar.register(cast0, new ProtobufTagAnnotation(2, mode0)));

        Class<ConfigModel> cast1 = ConfigModel.class;
        ConfigMode mode1 = ConfigMode.DEFAULT;
        MessageFormatter2.addDescriptor(Registrar.register(cast1, new ProtobufTagAnnotation(3, mode1)));

        Class<ConfigModel> cast2 = ConfigModel.class;
        ConfigMode mode2 = ConfigMode.DEFAULT;
        MessageFormatter2.addDescriptor(Registrar.register(cast2, new ProtobufTagAnnotation(4, mode2)));
    }


    @Override
    public final void encode(Object obj, Object encoderContext) {
        // A value of another type, or a context that is not an EncoderContext, fails here with
        // ClassCastException.
        Metric metadata = (Metric)obj;
        EncoderContext ctx = (EncoderContext)encoderContext;

        throw null;
    }
}
