/*
 * Singleton encoder for ConfigSummary values. Loading the class registers four field descriptors
 * on ConfigModel, with protobuf tags 1 to 4 in ConfigMode.DEFAULT, and passes each one to
 * MessageFormatter2.format.
 */
package unnamed;

public final class ConfigSummaryEncoder implements TypedListener2 {
  /**
   * The class holds no state, so this one shared instance serves every caller.
   */
  public static final ConfigSummaryEncoder INSTANCE = new ConfigSummaryEncoder();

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
    MessageFormatter2.format(
        Registrar.register(
            ConfigModel.class,
            new ProtobufTagAnnotation(4, ConfigMode.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object ctx) {
    // The value must be a ConfigSummary and ctx an ObjectEncoderContext, or these casts throw
    // ClassCastException.
    ConfigSummary summary = (ConfigSummary) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
    throw null;
  }
}
