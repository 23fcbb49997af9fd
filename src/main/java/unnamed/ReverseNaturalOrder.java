/*
 * Orders Comparable values in descending natural order and rejects null arguments. reversed
 * returns the natural-order comparator directly.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseNaturalOrder implements Comparator {
    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    @Override
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        NullChecks.checkParameterNotNull("a", a);
        NullChecks.checkParameterNotNull("b", b);
        // Comparing b to a flips the order; for a=1 and b=2 the result is positive, so 2 sorts
        // before 1.
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrderComparator.INSTANCE;
    }

}
