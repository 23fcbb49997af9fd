/*
 * Singleton encoder for ConfigRecord values. Loading the class registers three field descriptors
 * on ConfigModel, with protobuf tags 1 to 3 in ConfigMode.DEFAULT, and passes each one to
 * MessageFormatter2.format.
 */
package unnamed;

public final class ConfigRecordEncoder implements TypedListener2 {
  public static final ConfigRecordEncoder INSTANCE = new ConfigRecordEncoder();

  // Builds the field descriptors; the results are not kept.
  static {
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
  }

  @Override
  public final void encode(Object value, Object ctx) {
    // The value must be a ConfigRecord and ctx an ObjectEncoderContext, or these casts throw
    // ClassCastException.
    ConfigRecord record = (ConfigRecord) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
    throw null;
  }
}
