/*
 * Singleton encoder for RequestMessage values. Loading the class registers three maps with
 * MessageFormatter2, built by BindingFactory from MessageType with tag numbers 1, 2 and 3 and the
 * default marker.
 */
package unnamed;

public final class RequestEncoder implements TypedListener2 {
    public static final RequestEncoder INSTANCE = new RequestEncoder();

    @Override
    public final void encode(Object obj, Object arg2) {
        // Both arguments are cast up front, so wrong types fail with ClassCastException.
        RequestMessage request = (RequestMessage) obj;
        EncoderContext ctx = (EncoderContext)arg2;
        throw null;
    }

    static {
        Class<MessageType> type = MessageType.class;
        DefaultMarker marker = DefaultMarker.DEFAULT;
        MessageFormatter2.addDescriptor(BindingFactory.map(type, new ProtoFieldTag(1, marker)));

        Class<MessageType> class2 = MessageType.class;
        DefaultMarker marker2 = DefaultMarker.DEFAULT;
        MessageFormatter2.addDescriptor(BindingFactory.map(class2, new ProtoFieldTag(2, marker2)));

        Class<MessageType> class3 = MessageType.class;
        DefaultMarker marker3 = DefaultMarker.DEFAULT;
        MessageFormatter2.addDescriptor(BindingFactory.map(class3, new ProtoFieldTag(3, marker3)));
    }
}
