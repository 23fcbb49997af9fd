/*
 * Singleton encoder for ClientInfo values. Loading the class registers two descriptors with
 * MessageFormatter2, built by Registrar from ConfigModel with tag numbers 1 and 2 in the default
 * mode.
 */
package unnamed;

public final class ClientInfoEncoder implements TypedListener2 {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

    static {
        Class<ConfigModel> cast = ConfigModel.class;
        ConfigMode mode = ConfigMode.DEFAULT;
        MessageFormatter2.addDescriptor(Registrar.register(cast, new ProtobufTagAnnotation(1, mode)));

        Class<ConfigModel> cast0 = ConfigModel.class;
        ConfigMode mode0 = ConfigMode.DEFAULT;
        MessageFormatter2.addDescriptor(Registrar.register(cast0, new ProtobufTagAnnotation(2, mode0)));
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        // A value that is not a ClientInfo, or a context that is not an EncoderContext, fails here
        // with ClassCastException.
        ClientInfo clientInfo = (ClientInfo)obj;
        EncoderContext ctx = (EncoderContext)encoderContext;

        throw null;
    }
}
