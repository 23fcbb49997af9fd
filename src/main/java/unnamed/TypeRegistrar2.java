/*
 * Singleton encoder listener for type tokens. When the class loads, it builds seven unmodifiable
 * property maps, each pairing MessageType with a tag annotation under the default marker, numbered
 * 1 through 7 in order of construction.
 */
package unnamed;

public final class TypeRegistrar2 implements TypedListener2 {
    public static final TypeRegistrar2 instance = new TypeRegistrar2();

    static {
        // Each block follows the same pattern, and the tag number is the only difference between
        // the seven maps.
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
        Class<MessageType> type4 = MessageType.class;
        DefaultMarker marker4 = DefaultMarker.DEFAULT;
        PropertyMaps.unmodifiableCopy(BindingFactory.of(type4, new TagAnnotation(5, marker4)));
        Class<MessageType> type5 = MessageType.class;
        DefaultMarker marker5 = DefaultMarker.DEFAULT;
        PropertyMaps.unmodifiableCopy(BindingFactory.of(type5, new TagAnnotation(6, marker5)));
        Class<MessageType> type6 = MessageType.class;
        DefaultMarker marker6 = DefaultMarker.DEFAULT;
        PropertyMaps.unmodifiableCopy(BindingFactory.of(type6, new TagAnnotation(7, marker6)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Expects a type token first and the encoder context second; other types fail at these
        // casts with ClassCastException.
        TypeToken2 typeToken2 = (TypeToken2) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
