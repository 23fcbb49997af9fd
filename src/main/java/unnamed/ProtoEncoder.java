/*
 * Shared encoder for ProtoRequest values. Loading the class registers six MessageType descriptors,
 * with field numbers 1 to 6 and default encoding, through MessageFormatter2.
 */
package unnamed;

public final class ProtoEncoder implements TypedListener2 {

    public static final ProtoEncoder INSTANCE = new ProtoEncoder();

    static {
        MessageFormatter2.register(PropertyMaps.build(MessageType.class, new FieldDescriptor(1, FieldEncoding.DEFAULT)));
        MessageFormatter2.register(PropertyMaps.build(MessageType.class, new FieldDescriptor(2, FieldEncoding.DEFAULT)));
        MessageFormatter2.register(PropertyMaps.build(MessageType.class, new FieldDescriptor(3, FieldEncoding.DEFAULT)));
        MessageFormatter2.register(PropertyMaps.build(MessageType.class, new FieldDescriptor(4, FieldEncoding.DEFAULT)));
        MessageFormatter2.register(PropertyMaps.build(MessageType.class, new FieldDescriptor(5, FieldEncoding.DEFAULT)));
        MessageFormatter2.register(PropertyMaps.build(MessageType.class, new FieldDescriptor(6, FieldEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object object, Object encoderContext) {
        ProtoRequest request = (ProtoRequest) object;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
