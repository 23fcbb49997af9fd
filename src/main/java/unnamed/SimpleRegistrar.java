/*
 * Singleton encoder listener for broadcast handles. When the class loads, it builds three
 * unmodifiable property maps pairing MessageType with tag annotations numbered 1, 2 and 3 under
 * the default marker.
 */
package unnamed;

public final class SimpleRegistrar implements TypedListener2 {
    public static final SimpleRegistrar instance = new SimpleRegistrar();

    static {
        Class<MessageType> type = MessageType.class;
        DefaultMarker marker = DefaultMarker.DEFAULT;
        PropertyMaps.unmodifiableCopy(BindingFactory.of(type, new TagAnnotation(1, marker)));
        Class<MessageType> type1 = MessageType.class;
        DefaultMarker marker1 = DefaultMarker.DEFAULT;
        PropertyMaps.unmodifiableCopy(BindingFactory.of(type1, new TagAnnotation(2, marker1)));
        Class<MessageType> type2 = MessageType.class;
        DefaultMarker marker2 = DefaultMarker.DEFAULT;
        PropertyMaps.unmodifiableCopy(BindingFactory.of(type2, new TagAnnotation(3, marker2)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Expects the broadcast handle first and the encoder context second; other types fail here
        // with ClassCastException.
        BroadcastHandle broadcastHandle = (BroadcastHandle) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
