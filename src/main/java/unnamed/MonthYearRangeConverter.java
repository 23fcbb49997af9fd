/*
 * Turns an "MM-yyyy" string into a range covering that whole month, with an inclusive start and an
 * exclusive end. If parsing throws ConversionException or returns null, it uses the current month
 * instead.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.temporal.DateRangeMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.Calendar;
import java.util.Date;

public final class MonthYearRangeConverter implements Converter<String, DateRangeMto> {
    public final DateFormatConverter formatter = new DateFormatConverter("MM-yyyy");

    @Override
    public DateRangeMto convert(String input) {
        Date lower = null;
        try {
            lower = this.formatter.reverse(input);
        } catch (ConversionException e) {
            // ignore
        }
        if (lower == null) {
            lower = new Date();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(lower);
        InjectorHelper.clearTime(cal);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date from = cal.getTime();
        cal = Calendar.getInstance();
        cal.setTime(from);
        // Example: March input gives from as the first of March with its time cleared and to as
        // the first of April. Calendar.add rolls a December start into January of the next year.
        cal.add(Calendar.MONTH, 1);
        Date to = ViewFinder.startOfDay(cal.getTime());
        return DateRangeMto.inclusiveExclusive(
            LocalDateMto.of(from),
            LocalDateMto.of(to)
        );
    }
}
