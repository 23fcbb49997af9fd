/*
 * Value-class representation for an inline class, which wraps exactly one underlying property
 * identified by its name and type. Both must be non-null. A property name matches only when it
 * equals that single underlying name.
 */
package unnamed;

public final class InlineClassRepresentation<Type extends TrackedLifecycle > extends ValueClassRepresentation<Type> {
    public final PropertyName underlyingPropertyName;
    public final Type underlyingType;
    public InlineClassRepresentation(PropertyName underlyingPropertyName, Type underlyingType) {
        super();
        Checks.checkNotNull("underlyingPropertyName", underlyingPropertyName);
        Checks.checkNotNull("underlyingType", underlyingType);
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }
    @Override
    public final boolean containsPropertyName(PropertyName name) {
        // There is only one underlying property, so this is a single equality test.
        return Checks.areEqual(underlyingPropertyName, name);
    }
    @Override
    public final String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + underlyingPropertyName + ", underlyingType=" + underlyingType + ")";
    }
}
