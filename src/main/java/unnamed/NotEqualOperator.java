/*
 * Accepts any non-zero comparison: -1 and 1 pass, while 0 fails.
 */
package unnamed;

/**
 * The value must differ from the bound.
 */
public final class NotEqualOperator extends ValueOperator {

    @Override
    public boolean accepts(int comparison) {
        return comparison != 0;
    }
}
