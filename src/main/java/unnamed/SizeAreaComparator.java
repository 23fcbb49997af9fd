/*
 * Orders sizes by pixel area, ascending by default or descending when the flag is set.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator<Size> {
    public final boolean descending;

    public SizeAreaComparator(boolean descending) {
        super();
        this.descending = descending;
    }

    @Override
    public int compare(Size o1, Size o2) {
        // Long arithmetic keeps large products from overflowing. For example, 4000x3000 against
        // 1920x1080 gives 12000000 - 2073600 > 0, so the result is 1, or -1 when descending.
        // signum keeps the result within -1..1 so the negation is safe.
        long diff = (long) o1.getWidth() * (long) o1.getHeight() - (long) o2.getWidth() * (long) o2.getHeight();
        return Long.signum(diff) * (descending ? -1 : 1);
    }

}
