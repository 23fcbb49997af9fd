/*
 * Annotation argument holding an enum constant. Its key is the constant's name as an identifier,
 * and its class id is the id of the constant's declaring enum type.
 */
package unnamed;

public final class NamedEnumKey extends AnnotationBase implements ClassIdProvider {
    public final Enum<?> key;

    public NamedEnumKey(final PropertyName propertyName, Enum<?> key) {
        super(propertyName);
        this.key = key;
    }

    @Override
    public final PropertyName getKey() {
        return PropertyName.identifier(this.key.name());
    }

    @Override
    public final Pair6 getClassId() {
        Class<?> ref = this.key.getClass();
        // Constants with a body are subclasses of the enum type.
        if (!ref.isEnum()) {
            ref = ref.getEnclosingClass();
        }
        NullChecks.checkNotNull(ref);
        return EnumClassIds.classIdOf(ref);
    }

}
