/*
 * Static helpers for leap years and for turning a Date into a Calendar; the private constructor
 * prevents instances.
 */
package com.welrotec.dbo.client.protocol.temporal;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Calendar helpers shared by the temporal types.
 */
public final class TemporalUtils {

    private TemporalUtils() {
    }

    /**
     * Gregorian rule: every fourth year, except centuries not divisible by 400.
     */
    public static boolean isLeapYear(int year) {
        // A year divisible by 4 is leap unless it is also divisible by 100 and not by 400, so a
        // century year is leap only when divisible by 400.
        return (year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0));
    }

    /**
     * A calendar in the default time zone set to the given instant.
     */
    public static Calendar toCalendar(Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return calendar;
    }
}
