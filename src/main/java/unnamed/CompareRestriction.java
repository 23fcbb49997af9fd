/*
 * Validates a value by comparing it with a restriction value, using the operator that COMPARATORS
 * maps to the configured CompareOperatorMto. The restriction value is either fixed at construction
 * or re-read from valueSource on each isValid call, and a false valueProvider turns the check off
 * so every value passes. Pairs of Comparables go to the operator's apply; otherwise a Comparator
 * is looked up by the restriction value's class and handed to applyWith.
 */
package unnamed;

import com.google.common.base.Preconditions;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.operation.CompareOperatorMto;

import java.util.Comparator;
import java.util.HashMap;

public final class CompareRestriction extends ValueValidator {

    public static final HashMap<CompareOperatorMto, ValueOperator> COMPARATORS;
    /**
     * Keyed by exact runtime class, because Class equality is identity; a subclass of AmountMto
     * finds no entry here.
     */
    public static final HashMap<Class<?>, Comparator<?>> COMPARATORS_BY_TYPE;

    static {
        HashMap<CompareOperatorMto, ValueOperator> tMap = new HashMap<CompareOperatorMto, ValueOperator>();
        Preconditions.checkNotNull(tMap, "Map must not be null!");
        tMap.put(CompareOperatorMto.EQUAL, new EqualOperator());
        tMap.put(CompareOperatorMto.NOT_EQUAL, new NotEqualOperator());
        tMap.put(CompareOperatorMto.GREATER, new GreaterOperator());
        tMap.put(CompareOperatorMto.GREATER_OR_EQUAL, new CompareOperator(0));
        tMap.put(CompareOperatorMto.LESS, new CompareOperator(1));
        tMap.put(CompareOperatorMto.LESS_OR_EQUAL, new LessOrEqualOperator());

        COMPARATORS = tMap;
        final HashMap<Class<?>, Comparator<?>> fMap = new HashMap<Class<?>, Comparator<?>>();
        Preconditions.checkNotNull(fMap, "Map must not be null!");
        fMap.put(AmountMto.class, new SortComparator(0));
        COMPARATORS_BY_TYPE = fMap;
    }

    public final CompareOperatorMto operator;
    public Provider valueSource;
    public final FlagSource valueProvider;
    public Object value;

    public CompareRestriction(CompareOperatorMto operator, Object value, String message) {
        super(message);
        // In this fixed-value form the check is always on and valueSource stays null, so value
        // never changes after construction.
        valueProvider = () -> true;
        this.value = value;
        this.operator = operator;
    }

    public CompareRestriction(String message, CompareOperatorMto operator, Provider valueSource, FlagSource valueProvider) {
        super(message);
        this.operator = operator;
        this.valueProvider = valueProvider;
        this.valueSource = valueSource;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isValid(Object value) {
        if (!valueProvider.test()) {
            return true;
        }

        if (valueSource != null) {
            // Refreshed before every comparison and stored in the field, so a null from the source
            // sends this call to the equality branch at the end.
            this.value = valueSource.get();
        }

        if (value != null && this.value != null) {
            Object v = this.value;
            // Both sides must be Comparable for this branch; if only the restriction value is, the
            // class lookup below is used instead and throws unless that class is registered.
            if (v instanceof Comparable && value instanceof Comparable) {
                ValueOperator compareOperator = COMPARATORS.get(this.operator);
                Object current = this.value;
                Comparable comparable;
                if (current == null) {
                    comparable = null;
                } else {
                    Preconditions.checkArgument(current instanceof Comparable, "Can't apply CompareRestriction to non Comparable type '%s'.",
                            current.getClass());
                    comparable = (Comparable) current;
                }
                // Argument order is the restriction value first and the checked value second.
                return compareOperator.apply(comparable, (Comparable) value);
            } else {
                Preconditions.checkNotNull(v, "Comparator value must be not null! Comparator could not be determined!");
                Class<?> c = this.value.getClass();

                Comparator<?> comparator = COMPARATORS_BY_TYPE.get(c);
                // An unregistered class throws NullPointerException naming the class; AmountMto is
                // the only registered one.
                Preconditions.checkNotNull(comparator, "Comparator not found for class %s", this.value.getClass().getName());

                ValueOperator comparator1 = COMPARATORS.get(this.operator);
                return comparator1.applyWith(this.value, value, comparator);
            }

        } else {
            // Reached when either side is null: both null gives true, one null gives false, by
            // reference comparison.
            return value == this.value;
        }
    }
}
