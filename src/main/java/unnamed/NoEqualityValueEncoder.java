/*
 * Singleton encoder for NoEqualityValue. Loading the class builds four field bindings on
 * MessageType through BindingFactory.create, with protobuf tags 1 to 4 in FieldEncoding.DEFAULT,
 * and passes each one to MessageFormatter2.format.
 */
package unnamed;

public final class NoEqualityValueEncoder implements TypedListener2 {
  public static final NoEqualityValueEncoder INSTANCE = new NoEqualityValueEncoder();

  // Builds the field descriptors; the results are not kept.
  static {
    MessageFormatter2.format(
        BindingFactory.create(
            MessageType.class,
            new ProtobufTag(1, FieldEncoding.DEFAULT)));
    MessageFormatter2.format(
        BindingFactory.create(
            MessageType.class,
            new ProtobufTag(2, FieldEncoding.DEFAULT)));
    MessageFormatter2.format(
        BindingFactory.create(
            MessageType.class,
            new ProtobufTag(3, FieldEncoding.DEFAULT)));
    MessageFormatter2.format(
        BindingFactory.create(
            MessageType.class,
            new ProtobufTag(4, FieldEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object ctx) {
    // The value must be a NoEqualityValue and ctx an ObjectEncoderContext, or these casts throw
    // ClassCastException.
    NoEqualityValue noEqualityValue = (NoEqualityValue) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
    throw null;
  }
}
