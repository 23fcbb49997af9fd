/*
 * Each kind carries the Selectable that defines its window, and selectable() hands it to callers.
 * ARBITRARY and RANGE share a one-month DateInterval, and PRODUCT_FILTER_RANGE has a three-year
 * one. The two LAST_ kinds use DynamicSelectable over a week or a month, and TEN_ENTITY uses a
 * CountSelectable of 10.
 */
package unnamed;

import java.util.Calendar;

/**
 * The period kinds offered by the history and statement filters. ARBITRARY is the unfiltered
 * default, RANGE takes its dates from the pickers, and PRODUCT_FILTER_RANGE bounds the dates the
 * pickers accept.
 */
public enum DateRangeType {
    ARBITRARY(new DateInterval(Calendar.MONTH, 1)),
    RANGE(new DateInterval(Calendar.MONTH, 1)),
    LAST_WEEK(new DynamicSelectable(Calendar.WEEK_OF_YEAR, 1)),
    LAST_MONTH(new DynamicSelectable(Calendar.MONTH, 1)),
    TEN_ENTITY(new CountSelectable(10)),
    PRODUCT_FILTER_RANGE(new DateInterval(Calendar.YEAR, 3));

    private final Selectable selectable;

    DateRangeType(Selectable selectable) {
        this.selectable = selectable;
    }

    public Selectable selectable() {
        return selectable;
    }
}
