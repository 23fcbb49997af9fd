/*
 * Immutable value pairing an element class id with a nesting depth, comparing both fields and
 * printing as nested generic array names.
 */
package unnamed;

public final class ArrayType {

    public final ClassId elementType;

    public final int dimensions;

    public ArrayType(ClassId elementType, int dimensions) {
        this.elementType = elementType;
        this.dimensions = dimensions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArrayType)) return false;
        ArrayType that = (ArrayType) other;
        // Equal only when both the element ids match and the depths are the same, which keeps this
        // consistent with hashCode below.
        return Intrinsics.areEqual(this.elementType, that.elementType)
                && this.dimensions == that.dimensions;
    }

    @Override
    public final int hashCode() {
        // Dereferences elementType directly, so a null element type throws here even though equals
        // tolerates it.
        return elementType.hashCode() * 31 + Integer.hashCode(dimensions);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Opens one wrapper per dimension and closes the same count after the element, so depth 2
        // around element X prints kotlin/Array<kotlin/Array<X>>; depth 0 prints only the element.
        for (int i = 0; i < dimensions; i++) builder.append("kotlin/Array<");
        builder.append(elementType);
        for (int i = 0; i < dimensions; i++) builder.append(">");
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue("toString(...)", result);
        return result;
    }
}
