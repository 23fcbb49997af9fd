/*
 * Immutable year and month pair, with a static helper giving month lengths that LocalDateMto also
 * uses to validate days. The constructor does not check its arguments. Ordering compares the year
 * first, then the month.
 */
package com.welrotec.dbo.client.protocol.temporal;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class YearMonthMto implements Comparable<YearMonthMto> {

    private final int year;

    private final int month;


    public static int lengthOfMonth(int year, int month) {
        // Months 4, 6, 9 and 11 have 30 days, and February has 28 or 29 depending on
        // TemporalUtils.isLeapYear. Every other value falls to the default of 31, so callers must
        // keep the month within 1 to 12 themselves.
        switch (month) {
            case 2:
                return (TemporalUtils.isLeapYear(year) ? 29 : 28);
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }


    public int getDays() {
        return lengthOfMonth(year, month);
    }


    public int getMonth() {
        return month;
    }


    public int getYear() {
        return year;
    }


    public YearMonthMto(int year, int month) {
        this.year = year;
        this.month = month;
    }


    @SuppressWarnings("UnusedDeclaration")
    private YearMonthMto() {
        this.year = 0;
        this.month = 0;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (null == object || getClass() != object.getClass()) return false;

        YearMonthMto that = (YearMonthMto) object;

        return this.year == that.year && this.month == that.month;
    }


    @Override
    public int hashCode() {
        // For example, 2024-03 hashes to 3 + 31*2024 = 62747.
        return month + 31 * year;
    }


    public Calendar toCalendar() {
        return new GregorianCalendar(year, month - 1, 1);
    }


    public Date toDate() {
        return toCalendar().getTime();
    }


    @Override
    public int compareTo(YearMonthMto that) {
        // The year decides unless both years are equal, so 2023-12 sorts before 2024-01 with a
        // result of -1.
        int result = this.year < that.year ? -1 : (this.year == that.year ? 0 : 1);

        if (0 == result) {
            result = (this.month < that.month ? -1 : (this.month == that.month ? 0 : 1));
        }

        return result;
    }


    @Override
    public String toString() {
        return "YearMonthMto{" + "year=" + year + ", month=" + month + '}';
    }

}
