/*
 * Base for comparison operators: subclasses map a compareTo-style sign to accept or reject.
 */
package unnamed;

import java.util.Comparator;

/**
 * A comparison operator of a restriction: tests the checked value against the bound.
 */
public abstract class ValueOperator {

    /**
     * Tells whether the result of comparing the value with the bound satisfies the operator.
     */
    public abstract boolean accepts(int comparison);

    public final boolean apply(Comparable bound, Comparable value) {
        // The value is compared to the bound, not the reverse; for example, value 3 with bound 5
        // passes a negative number to accepts.
        return accepts(value.compareTo(bound));
    }

    public final boolean applyWith(Object bound, Object value, Comparator comparator) {
        return accepts(comparator.compare(value, bound));
    }
}
