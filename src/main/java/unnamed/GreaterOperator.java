/*
 * Accepts only a positive comparison result, so an equal value, which gives 0, fails.
 */
package unnamed;

/**
 * The value must be greater than the bound.
 */
public final class GreaterOperator extends ValueOperator {

    @Override
    public boolean accepts(int comparison) {
        return comparison > 0;
    }
}
