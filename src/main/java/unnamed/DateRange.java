/*
 * Captures the year and the zero-based month from the default calendar once, at construction. A
 * later read still reports the month in which the object was created.
 */
package unnamed;

import java.util.Calendar;

/**
 * The last month statistics can be shown for: the current one (month zero-based, as Calendar.MONTH).
 */
public final class DateRange {

    public final int lastYear;
    public final int lastMonth;

    public DateRange() {
        Calendar now = Calendar.getInstance();
        this.lastYear = now.get(Calendar.YEAR);
        this.lastMonth = now.get(Calendar.MONTH);
    }
}
