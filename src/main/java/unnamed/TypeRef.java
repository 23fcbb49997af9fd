/*
 * Reports nullability, variance scope and underlying type, and derives a new TypeRef through
 * withArgument.
 */
package unnamed;

public interface TypeRef extends TypeMarker {

    public abstract boolean isNullable();

    public abstract TypeVariance getScope();

    public abstract AbstractType getType();

    public abstract TypeRef withArgument(TypeSystemBase s);
}
