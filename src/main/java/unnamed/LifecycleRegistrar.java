/*
 * Singleton encoder listener for view sources. When the class loads, it builds four unmodifiable
 * property maps, each pairing MessageType with a tag annotation under the default marker, numbered
 * 1 through 4 in order.
 */
package unnamed;

public final class LifecycleRegistrar implements TypedListener2 {
    public static final LifecycleRegistrar instance = new LifecycleRegistrar();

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
        Class<MessageType> type3 = MessageType.class;
        DefaultMarker marker3 = DefaultMarker.DEFAULT;
        PropertyMaps.unmodifiableCopy(BindingFactory.of(type3, new TagAnnotation(4, marker3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Argument order is fixed, with the view source first and the encoder context second; a
        // mismatched type raises ClassCastException at these casts.
        ViewSource2 viewSource2 = (ViewSource2) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
