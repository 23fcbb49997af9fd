/*
 * Singleton encoder listener for context sources. When the class loads, it builds two unmodifiable
 * property maps, each pairing the Registrable type with a protobuf tag annotation under the
 * default strategy, tagged 1 and then 2.
 */
package unnamed;

public final class ActionRegistrar implements TypedListener2 {
    public static final ActionRegistrar instance = new ActionRegistrar();

    static {
        Class<Registrable> type = Registrable.class;
        RegistrationStrategy strategy = RegistrationStrategy.DEFAULT;
        PropertyMaps.unmodifiableCopy(Registry.of(type, new ProtobufTagAnnotation(1, strategy)));
        Class<Registrable> type1 = Registrable.class;
        RegistrationStrategy strategy1 = RegistrationStrategy.DEFAULT;
        PropertyMaps.unmodifiableCopy(Registry.of(type1, new ProtobufTagAnnotation(2, strategy1)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // The casts fix the argument order, with the context source first and the encoder context
        // second; a mismatched type raises ClassCastException here.
        ContextSource2 source = (ContextSource2) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
