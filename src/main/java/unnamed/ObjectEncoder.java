/*
 * Shared encoder for ObjectMessage values. Loading the class registers three MessageType
 * descriptors, with field numbers 1 to 3 and default encoding, through MessageFormatter2; this
 * happens once, during class initialisation.
 */
package unnamed;

public final class ObjectEncoder implements TypedListener2 {

    public static final ObjectEncoder INSTANCE = new ObjectEncoder();

    static {
        MessageFormatter2.register(PropertyMaps.build(MessageType.class, new FieldDescriptor(1, FieldEncoding.DEFAULT)));
        MessageFormatter2.register(PropertyMaps.build(MessageType.class, new FieldDescriptor(2, FieldEncoding.DEFAULT)));
        MessageFormatter2.register(PropertyMaps.build(MessageType.class, new FieldDescriptor(3, FieldEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object object, Object encoderContext) {
        ObjectMessage message = (ObjectMessage) object;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
