/*
 * Value operator that accepts only a comparison result of exactly zero.
 */
package unnamed;

/**
 * The value must equal the bound.
 */
public final class EqualOperator extends ValueOperator {

    @Override
    public boolean accepts(int comparison) {
        return comparison == 0;
    }
}
