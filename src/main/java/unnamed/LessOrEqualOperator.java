/*
 * Accepts a zero or negative comparison, so a value equal to the bound passes.
 */
package unnamed;

/**
 * The value must not be greater than the bound.
 */
public final class LessOrEqualOperator extends ValueOperator {

    @Override
    public boolean accepts(int comparison) {
        return comparison <= 0;
    }
}
