/*
 * Immutable pair of a LocalDate and a LocalTime, both required. It converts through a
 * GregorianCalendar in the default time zone, and compareTo orders values by that instant.
 */
package ru.belnovia.dbo.client.android.model.temporal;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import com.google.common.base.Preconditions;

import com.welrotec.dbo.client.protocol.temporal.TemporalUtils;

public class LocalDateTime implements Comparable<LocalDateTime>, Serializable {
	private final LocalDate date;
	private final LocalTime time;
	
	private LocalDateTime() {
		date = null;
		time = null;
	}
	
	public LocalDateTime(LocalDate date, LocalTime time) {
		Preconditions.checkNotNull(date, "date must not be null!");
		Preconditions.checkNotNull(time, "time must not be null!");
		this.date = date;
		this.time = time;
	}
	
	public static LocalDateTime of(Date date) {
		// Turns the Date into a Calendar with TemporalUtils, then splits it into date and time
		// parts.
		return of(TemporalUtils.toCalendar(date));
	}
	
	public static LocalDateTime of(Calendar calendar) {
		return new LocalDateTime(LocalDate.of(calendar), LocalTime.of(calendar));
	}
	
	public LocalDate getDate() {
		return date;
	}
	
	public LocalTime getTime() {
		return time;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LocalDateTime)) {
			return false;
		}
		
		LocalDateTime that = (LocalDateTime) o;
		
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
		int result = date.hashCode();
		result = 31 * result + time.hashCode();
		return result;
	}
	
	public Calendar toCalendar() {
		// Builds the calendar with a 0-based month from the date's fields and the time's hour,
		// minute and second.
		Calendar cal = new GregorianCalendar(date.getYear(), date.getMonth() - 1, date.getDay(), time.getHour(), time.getMinute(), time.getSecond());
		// The constructor takes no milliseconds and sets them to zero, so they are set afterwards
		// to keep sub-second precision.
		cal.set(Calendar.MILLISECOND, time.getMillisecond());
		return cal;
	}
	
	public Date toDate() {
		return toCalendar().getTime();
	}
	
	@Override
	public String toString() {
		// Joins the date string and the time string with 'T' between them.
		return date.toString() + 'T' + time.toString();
	}
	
	@Override
	public int compareTo(LocalDateTime o) {
		// Compares full instants, milliseconds included, in the default time zone.
		return toCalendar().compareTo(o.toCalendar());
	}
}
