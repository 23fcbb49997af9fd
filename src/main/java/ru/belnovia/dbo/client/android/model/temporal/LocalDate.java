/*
 * Immutable calendar date with a 1-based month, checked on construction. It converts to and from
 * Calendar and Date at midnight in the default time zone, and compareTo orders dates by those
 * instants.
 */
package ru.belnovia.dbo.client.android.model.temporal;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import com.google.common.base.Preconditions;

public class LocalDate implements Comparable<LocalDate>, Serializable {
	private final int year;
	private final int month;
	private final int day;
	
	private LocalDate() {
		this(0, 0, 0);
	}
	
	public LocalDate(int year, int month, int day) {
		Preconditions.checkArgument(month >= 1 && month <= 12, "Month must be between 1 and 12");
		
		int daysInMonth = YearMonth.lengthOfMonth(year, month);
		// The day bound comes from YearMonth.lengthOfMonth. For example, (2023, 4, 31) throws
		// IllegalArgumentException because April allows at most 30. The year is not checked.
		Preconditions.checkArgument(day >= 1 && day <= daysInMonth, "Day must be between 1 and %s", daysInMonth);
		
		this.year = year;
		this.month = month;
		this.day = day;
	}
	
	public static LocalDate now() {
		return of(Calendar.getInstance());
	}
	
	public static LocalDate of(Date date) {
		Preconditions.checkNotNull(date, "Argument 'date' must not be null");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return of(calendar);
	}
	
	public static LocalDate of(Calendar calendar) {
		Preconditions.checkNotNull(calendar, "'calendar' must not be null");
		// Calendar.MONTH counts from 0, so adding 1 turns JANUARY (0) into month 1.
		return new LocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
	}
	
	public int getDay() {
		return day;
	}
	
	public int getMonth() {
		return month;
	}
	
	public int getYear() {
		return year;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LocalDate)) {
			return false;
		}
		
		LocalDate localDate = (LocalDate) o;
		
		if (day != localDate.day) {
			return false;
		}
		if (month != localDate.month) {
			return false;
		}
		if (year != localDate.year) {
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = year;
		result = 31 * result + month;
		result = 31 * result + day;
		return result;
	}
	
	public Calendar toCalendar() {
		// Subtracts 1 to go back to Calendar's 0-based month. The result is midnight of that day
		// in the default time zone.
		return new GregorianCalendar(year, month - 1, day);
	}
	
	public Date toDate() {
		return toCalendar().getTime();
	}
	
	@Override
	public String toString() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Formats through a Date, giving for example "2024-03-05".
		return format.format(toDate());
	}
	
	@Override
	public int compareTo(LocalDate o) {
		// Compares the millisecond instants of both dates' midnights.
		return toCalendar().compareTo(o.toCalendar());
	}
}
