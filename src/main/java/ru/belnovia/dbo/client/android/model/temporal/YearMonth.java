/*
 * Year and 1-based month with no checks on construction. The static lengthOfMonth gives the day
 * count that LocalDate uses to check days, and compareTo orders by year, then month.
 */
package ru.belnovia.dbo.client.android.model.temporal;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import com.welrotec.dbo.client.protocol.temporal.TemporalUtils;

public class YearMonth implements Comparable<YearMonth> {
	private final int year;
	private final int month;
	
	private YearMonth() {
		year = 0;
		month = 0;
	}
	
	public YearMonth(int year, int month) {
		this.year = year;
		this.month = month;
	}
	
	public static int lengthOfMonth(int year, int month) {
		switch (month) {
			// February depends on TemporalUtils.isLeapYear; April, June, September and November
			// have 30 days. Every other month value, including ones outside 1 to 12, gets 31.
			case 2: return TemporalUtils.isLeapYear(year) ? 29 : 28;
			case 4:
			case 6:
			case 9:
			case 11:
				return 30;
			default:
				return 31;
		}
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Uses exact class comparison, so a subclass instance never equals a YearMonth.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		
		YearMonth yearMonth = (YearMonth) o;
		
		if (year != yearMonth.year) {
			return false;
		}
		if (month != yearMonth.month) {
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = year;
		result = 31 * result + month;
		return result;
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
	
	public Calendar toCalendar() {
		// Day 1 of the month, at midnight in the default time zone.
		return new GregorianCalendar(year, month - 1, 1);
	}
	
	public Date toDate() {
		return toCalendar().getTime();
	}
	
	@Override
	public String toString() {
		return "YearMonthMto{" +
				"year=" + year +
				", month=" + month +
				'}';
	}
	
	@Override
	public int compareTo(YearMonth o) {
		// The year decides first, so (2023, 12) sorts before (2024, 1); the month is compared only
		// when the years match.
		int cmpYear = year < o.year ? -1 : ( year == o.year ? 0 : 1 );
		if ( ! ( cmpYear == 0 ) ) {
			return cmpYear;
		}
		return month < o.month ? -1 : ( month == o.month ? 0 : 1 );
	}
}
