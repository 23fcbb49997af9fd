package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * An item which can be ordered using a {@link SortKey}.
 */
public abstract class OrderedItem implements Comparable {

    /**
     * Returns the sort key for this item.
     *
     * @return the sort key.
     */
    public abstract SortKey getSortKey();

    @Override
    public final int compareTo(Object other) {
        // The cast runs before the null check, so a null argument passes the cast and fails the
        // check, while a non-OrderedItem argument throws ClassCastException.
        OrderedItem otherItem = (OrderedItem) other;
        Intrinsics.checkNotNullParameter(otherItem, "other");
        return getSortKey().compareTo(otherItem.getSortKey());
    }
}
