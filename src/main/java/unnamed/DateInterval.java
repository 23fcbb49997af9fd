/*
 * Works out a moving period on each call, from the default Calendar instance for the current time
 * and time zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * The period of {@code amount} units of a {@link Calendar} field back from today: it starts at the
 * beginning of that day and ends at the end of today. The dates are worked out on each call, so
 * they move with the current day.
 */
public class DateInterval implements Selectable {
    public final int field;
    public final int amount;

    public DateInterval(int field, int amount) {
        this.field = field;
        this.amount = amount;
    }

    public Date getStartDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over into larger fields. Example: DAY_OF_MONTH with amount 7 lands
        // seven days back, even across a month boundary; amount 0 gives today alone.
        calendar.add(field, -amount);
        return ViewFinder.startOfDay(calendar.getTime());
    }

    /**
     * The end date ignores field and amount, and always falls on the end of the current day.
     */
    public Date getEndDate() {
        return ViewFinder.endOfDay(new Date());
    }
}
