/*
 * Turns a comparison result into a pass or fail.
 */
package unnamed;

/**
 * Kind 0: the value must not be less than the bound; any other kind: the value must be less than
 * the bound.
 */
public final class CompareOperator extends ValueOperator {
    public final int kind;

    public CompareOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accepts(int comparison) {
        // Example: with kind 0, a comparison of 0 passes and -1 fails; with kind 1, -1 passes and
        // 0 fails.
        switch (kind) {
            case 0:
                return comparison >= 0;
            default:
                return comparison < 0;
        }
    }
}
