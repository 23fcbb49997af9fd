/*
 * Singleton encoder for ConfigDetails values. Loading the class registers five field descriptors
 * on ConfigModel, with protobuf tags 1 to 5, each in ConfigMode.DEFAULT, and passes each one to
 * MessageFormatter2.format.
 */
package unnamed;

public final class ConfigDetailsEncoder implements TypedListener2 {
  /**
   * The class holds no state, so this one shared instance serves every caller.
   */
  public static final ConfigDetailsEncoder INSTANCE = new ConfigDetailsEncoder();

  // Builds the field descriptors; the results are not kept.
  static {
    // One register-and-format call per tag, in tag order from 1 to 5.
    MessageFormatter2.format(
        Registrar.register(
            ConfigModel.class,
            new ProtobufTagAnnotation(1, ConfigMode.DEFAULT)));
    MessageFormatter2.format(
        Registrar.register(
            ConfigModel.class,
            new ProtobufTagAnnotation(2, ConfigMode.DEFAULT)));
    MessageFormatter2.format(
        Registrar.register(
            ConfigModel.class,
            new ProtobufTagAnnotation(3, ConfigMode.DEFAULT)));
    MessageFormatter2.format(
        Registrar.register(
            ConfigModel.class,
            new ProtobufTagAnnotation(4, ConfigMode.DEFAULT)));
    MessageFormatter2.format(
        Registrar.register(
            ConfigModel.class,
            new ProtobufTagAnnotation(5, ConfigMode.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object ctx) {
    // The value must be a ConfigDetails and ctx an ObjectEncoderContext, or these casts throw
    // ClassCastException.
    ConfigDetails details = (ConfigDetails) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
    throw null;
  }
}
