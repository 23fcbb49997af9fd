/*
 * Membership test over small ints: kind 0 (SMALL) accepts 0, 1 and 2, and any other kind, LARGE
 * included, also accepts 3; SMALL.a(3) is false while LARGE.a(3) is true.
 */
package unnamed;

public final class IntRangeChecker implements SU0 {
    public static final IntRangeChecker SMALL = new IntRangeChecker(0);
    public static final IntRangeChecker LARGE = new IntRangeChecker(1);
    public final int kind;

    public IntRangeChecker(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean a(int value) {
        switch (this.kind) {
            case 0:
                return value == 0 || value == 1 || value == 2;
            default:
                return value == 0 || value == 1 || value == 2 || value == 3;
        }
    }
}
