/*
 * Uses the default calendar and time zone to turn a moment into the month that holds it.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.temporal.DateRangeMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.Calendar;
import java.util.Date;

/**
 * Maps a moment to the whole month that holds it: from the first day of that month inclusive to the
 * first day of the next month exclusive.
 */
public final class DateRangeMapper {

    public DateRangeMto toMonthRange(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Setting day 1 keeps the input's year and month. Any day in March gives from equal to the
        // first of March and, after the add, to equal to the first of April.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        LocalDateMto from = LocalDateMto.of(calendar);
        // Adding a month to the first day lands on the first of the next month, December included.
        calendar.add(Calendar.MONTH, 1);
        LocalDateMto to = LocalDateMto.of(calendar);
        return DateRangeMto.inclusiveExclusive(from, to);
    }
}
