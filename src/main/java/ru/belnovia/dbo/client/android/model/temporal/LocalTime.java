/*
 * Holds an immutable, range-checked time of day, built from four numbers or read from a Calendar's
 * local fields. Equality compares all four fields, and the hash is the millisecond of the day.
 */
package ru.belnovia.dbo.client.android.model.temporal;

import java.io.Serializable;
import java.util.Calendar;

import com.google.common.base.Preconditions;

/**
 * Time of day with hours 0..23, minutes and seconds 0..59 and milliseconds 0..999.
 */
public final class LocalTime implements Serializable {

	private final int hour;
	private final int minute;
	private final int second;
	private final int millisecond;

	/**
	 * Each out-of-range part throws IllegalArgumentException with its own message, for example
	 * hour 24 or millisecond 1000.
	 */
	public LocalTime(int hour, int minute, int second, int millisecond) {
		Preconditions.checkArgument(hour >= 0 && hour <= 23, "Hour must be between 0 and 23");
		Preconditions.checkArgument(minute >= 0 && minute <= 59, "Minute must be between 0 and 59");
		Preconditions.checkArgument(second >= 0 && second <= 59, "Second must be between 0 and 59");
		Preconditions.checkArgument(millisecond >= 0 && millisecond <= 999, "Millisecond must be between 0 and 999");
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.millisecond = millisecond;
	}

	/**
	 * HOUR_OF_DAY runs 0..23, so every Calendar passes the constructor's checks; a null calendar
	 * throws NullPointerException.
	 */
	public static LocalTime of(Calendar calendar) {
		Preconditions.checkNotNull(calendar, "'calendar' must not be null");
		return new LocalTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
				calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND));
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public int getSecond() {
		return second;
	}

	public int getMillisecond() {
		return millisecond;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LocalTime)) {
			return false;
		}
		LocalTime that = (LocalTime) o;
		return hour == that.hour && minute == that.minute && second == that.second && millisecond == that.millisecond;
	}

	@Override
	public int hashCode() {
		// Milliseconds since midnight: 01:02:03.004 gives ((1*60+2)*60+3)*1000+4 = 3723004. The
		// largest, 23:59:59.999, is 86399999, well inside int, and no two valid times share a
		// hash.
		return ((hour * 60 + minute) * 60 + second) * 1000 + millisecond;
	}

	@Override
	public String toString() {
		// Zero-padded, so 9:05:07 and 3 ms print as 09:05:07.003.
		return String.format("%02d:%02d:%02d.%03d", hour, minute, second, millisecond);
	}
}
