/*
 * Singleton encoder for EmptyMarker4 values. Loading the class registers three descriptors with
 * MessageFormatter2. Registrar builds each one from ConfigModel, using tag numbers 1, 2 and 3 in
 * the default mode.
 */
package unnamed;

public final class AnalyticsEncoder implements TypedListener2 {
    public static final AnalyticsEncoder INSTANCE = new AnalyticsEncoder();

    static {
        // Runs once at class initialization, right after INSTANCE is created, so the descriptors
        // are registered before any caller can reach the encoder.
        Class<ConfigModel> cast = ConfigModel.class;
        ConfigMode mode = ConfigMode.DEFAULT;
        MessageFormatter2.addDescriptor(Registrar.register(cast, new ProtobufTagAnnotation(1, mode)));

        Class<ConfigModel> cast0 = ConfigModel.class;
        ConfigMode mode0 = ConfigMode.DEFAULT;
        MessageFormatter2.addDescriptor(Registrar.register(cast0, new ProtobufTagAnnotation(2, mode0)));

        Class<ConfigModel> cast1 = ConfigModel.class;
        ConfigMode mode1 = ConfigMode.DEFAULT;
        MessageFormatter2.addDescriptor(Registrar.register(cast1, new ProtobufTagAnnotation(3, mode1)));
    }

    @Override
    public final void encode(Object obj, Object arg2) {
        // Both arguments are cast first, so a value of the wrong type fails here with
        // ClassCastException.
        EmptyMarker4 marker = (EmptyMarker4)obj;
        EncoderContext ctx = (EncoderContext)arg2;

        throw null;
    }
}
