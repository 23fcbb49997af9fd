/*
 * Immutable date-time that pairs a required LocalDateMto with a required LocalTimeMto. Conversions
 * to Calendar and Date rebuild a GregorianCalendar from the parts in the default time zone.
 * compareTo orders instances by that calendar's instant, while equals and hashCode compare the two
 * parts directly.
 */
package com.welrotec.dbo.client.protocol.temporal;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import com.google.common.base.Preconditions;

public class LocalDateTimeMto implements Comparable<LocalDateTimeMto>, Serializable {

    private final LocalDateMto date;

    private final LocalTimeMto time;


    public LocalDateMto getDate() {
        return date;
    }


    public LocalTimeMto getTime() {
        return time;
    }


    public static LocalDateTimeMto of(Calendar calendar) {
        return new LocalDateTimeMto(LocalDateMto.of(calendar), LocalTimeMto.of(calendar));
    }


    public static LocalDateTimeMto of(Date date) {
        return of(TemporalUtils.toCalendar(date));
    }


    public LocalDateTimeMto(LocalDateMto date, LocalTimeMto time) {
        Preconditions.checkNotNull(date, "date must not be null!");
        Preconditions.checkNotNull(time, "time must not be null!");

        this.date = date;
        this.time = time;
    }


    @SuppressWarnings("UnusedDeclaration")
    private LocalDateTimeMto() {
        // Final fields must be assigned in every constructor, so this one sets both to null.
        this.date = null;
        this.time = null;
    }


    public Calendar toCalendar() {
        Calendar calendar = new GregorianCalendar(date.getYear(), date.getMonth() - 1, date.getDay(), time.getHour(),
            time.getMinute(), time.getSecond());
        // The GregorianCalendar constructor stops at seconds and leaves milliseconds at zero, so
        // they are set afterwards. Without this line, two times that differ only in milliseconds
        // would convert to the same instant.
        calendar.set(Calendar.MILLISECOND, time.getMillisecond());
        return calendar;
    }


    public Date toDate() {
        return toCalendar().getTime();
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof LocalDateTimeMto)) {
            return false;
        }
        LocalDateTimeMto that = (LocalDateTimeMto) object;

        if (!date.equals(that.date)) {
            return false;
        }
        if (!time.equals(that.time)) {
            return false;
        }

        return true;
    }


    @Override
    public int hashCode() {
        int hashCode = date.hashCode();
        // Mixes the parts as 31 * date hash + time hash, using the same two fields that equals
        // checks.
        hashCode = (31 * hashCode) + time.hashCode();
        return hashCode;
    }


    @Override
    public int compareTo(LocalDateTimeMto that) {
        return toCalendar().compareTo(that.toCalendar());
    }


    @Override
    public String toString() {
        // Joins the parts with a 'T', so a date printed as 2024-03-15 is followed by T and then
        // the time's own text.
        return date.toString() + "T" + time.toString();
    }

}
