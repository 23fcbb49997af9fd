/*
 * setToMiddleOfDay changes the calendar it is given, while normalized leaves its argument
 * untouched and works on a clone.
 */
package unnamed;

import java.util.Calendar;

/**
 * Day arithmetic on calendars for the date filters.
 */
public final class CalendarUtils {

    /**
     * Moves the calendar to noon of its day, so a later rounding lands on that day whatever the
     * time zone shift.
     */
    public static void setToMiddleOfDay(Calendar calendar) {
        // For example, 23:45 becomes 12:00 of the same day, so a shift of up to eleven hours
        // either way stays within that day.
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * A copy of the calendar rounded down to the start of its day, the form the date pickers give
     * their dates in.
     */
    public static Calendar normalized(Calendar calendar) {
        // Cloned so the caller's calendar keeps its time. For example, 23:45 becomes 00:00 of the
        // same day.
        Calendar result = (Calendar) calendar.clone();
        result.set(Calendar.HOUR_OF_DAY, 0);
        result.set(Calendar.MINUTE, 0);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }
}
