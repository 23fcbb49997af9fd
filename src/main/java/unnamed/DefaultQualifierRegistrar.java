/*
 * Singleton two-argument listener that takes a record and an encoder context. Its static
 * initializer builds field descriptors for three ProtoField values with tags 1, 2 and 3, each with
 * default integer encoding.
 */
package unnamed;

public final class DefaultQualifierRegistrar implements TypedListener2 {
    /**
     * Shared instance created when the class loads, which also runs the static initializer below.
     */
    public static final DefaultQualifierRegistrar INSTANCE = new DefaultQualifierRegistrar();

    static {
        Class<ProtoField> fieldType = ProtoField.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        // Each tag is wrapped in a single-entry property map keyed by the ProtoField type before
        // descriptors are built from it.
        FieldDescriptors.fromProperties(PropertyMaps.singleton(fieldType, new ProtoFieldImpl(1, encoding)));
        Class<ProtoField> fieldType1 = ProtoField.class;
        IntEncoding encoding1 = IntEncoding.DEFAULT;
        FieldDescriptors.fromProperties(PropertyMaps.singleton(fieldType1, new ProtoFieldImpl(2, encoding1)));
        Class<ProtoField> fieldType2 = ProtoField.class;
        IntEncoding encoding2 = IntEncoding.DEFAULT;
        FieldDescriptors.fromProperties(PropertyMaps.singleton(fieldType2, new ProtoFieldImpl(3, encoding2)));
    }

    @Override
    public final void accept( Object obj, Object obj2) {
        // The casts run first, so arguments of the wrong type fail with ClassCastException.
        ProtoRecord record = (ProtoRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
