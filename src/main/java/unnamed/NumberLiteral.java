/*
 * A constant operand of an expression: resolve ignores the scope and always returns the stored
 * number, whatever its Number type.
 */
package unnamed;

/**
 * An integer or decimal number.
 */
public final class NumberLiteral<T extends Number> implements Resolver<T> {
    public final T value;

    public NumberLiteral(T value) {
        this.value = value;
    }

    @Override
    public final String getName() {
        // A null value gives the name "null".
        return String.valueOf(value);
    }

    @Override
    public final T resolve(ExpressionScope scope) {
        return value;
    }

    public final String toString() {
        return "number[" + value + "]";
    }
}
