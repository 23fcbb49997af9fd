/*
 * Immutable calendar date stored as a year, a month from 1 to 12 and a day, checked against the
 * month's length on construction. The factories shift Calendar's zero-based month up by one and
 * toCalendar shifts it back. compareTo and toString both work through that GregorianCalendar in
 * the default time zone.
 */
package com.welrotec.dbo.client.protocol.temporal;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import com.google.common.base.Preconditions;

public class LocalDateMto implements Comparable<LocalDateMto>, Serializable {

    private final int year;

    private final int month;

    private final int day;


    public int getDay() {
        return day;
    }


    public int getMonth() {
        return month;
    }


    public int getYear() {
        return year;
    }


    public static LocalDateMto now() {
        return of(Calendar.getInstance());
    }


    public static LocalDateMto of(int year, int month, int day) {
        return new LocalDateMto(year, month, day);
    }


    public static LocalDateMto of(Calendar calendar) {
        Preconditions.checkNotNull(calendar, "'calendar' must not be null");
        // Calendar.MONTH counts January as 0, hence the +1 to match the 1-based month kept here.
        return new LocalDateMto(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1),
            calendar.get(Calendar.DATE));
    }


    public static LocalDateMto of(Date date) {
        Preconditions.checkNotNull(date, "Argument 'date' must not be null");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return of(calendar);
    }


    public LocalDateMto(int year, int month, int day) {
        Preconditions.checkArgument(month >= 1 && month <= 12,
            "Month must be between 1 and 12");

        // Month is checked first, so lengthOfMonth only sees 1 to 12. The day limit then depends
        // on the year: day 29 of month 2 is accepted only when TemporalUtils reports a leap year.
        int monthLength = YearMonthMto.lengthOfMonth(year, month);
        Preconditions.checkArgument(day >= 1 && day <= monthLength,
            "Day must be between 1 and %s", monthLength);

        this.year = year;
        this.month = month;
        this.day = day;
    }


    @SuppressWarnings("UnusedDeclaration")
    private LocalDateMto() {
        // Year 0, January 1 passes both checks, so the final fields get a valid placeholder.
        this(0, 1, 1);
    }


    public Calendar toCalendar() {
        return new GregorianCalendar(year, month - 1, day);
    }


    public Date toDate() {
        return toCalendar().getTime();
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof LocalDateMto)) {
            return false;
        }
        LocalDateMto that = (LocalDateMto) object;

        if (this.day != that.day) {
            return false;
        }
        if (this.month != that.month) {
            return false;
        }
        return this.year == that.year;
    }


    @Override
    public int hashCode() {
        int hashCode = this.year;
        hashCode = (31 * hashCode) + this.month;
        // Combines the fields as year*961 + month*31 + day, so 2024-03-15 gives 1945064 + 93 + 15
        // = 1945172.
        hashCode = (31 * hashCode) + this.day;
        return hashCode;
    }


    @Override
    public int compareTo(LocalDateMto that) {
        return toCalendar().compareTo(that.toCalendar());
    }


    @Override
    public String toString() {
        // A new SimpleDateFormat is made on each call, since that class keeps mutable state while
        // formatting.
        return new SimpleDateFormat("yyyy-MM-dd").format(toDate());
    }

}
