/*
 * Singleton TypedListener2 whose class initializer builds three message descriptors from
 * ProtoField bindings numbered 1, 2 and 3, each paired with DefaultMarker.DEFAULT.
 */
package unnamed;

public final class ProtoRegistrar implements TypedListener2 {
    /**
     * Экземпляр класа
     */
    public static final ProtoRegistrar INSTANCE = new ProtoRegistrar();

    @Override
    public final void apply(Object instance, Object contract) {
        EncodableRecord batch = (EncodableRecord) instance;
        EncoderContext context = (EncoderContext) contract;
        throw null;
    }

    static {
        // Runs once at class initialization, after INSTANCE has been created, because that field
        // is declared first.
        MessageFormatter2.buildDescriptor(BindingFactory.bind(ProtoField.class, new ProtoFieldSpec(1, DefaultMarker.DEFAULT)));
        MessageFormatter2.buildDescriptor(BindingFactory.bind(ProtoField.class, new ProtoFieldSpec(2, DefaultMarker.DEFAULT)));
        MessageFormatter2.buildDescriptor(BindingFactory.bind(ProtoField.class, new ProtoFieldSpec(3, DefaultMarker.DEFAULT)));
    }
}
