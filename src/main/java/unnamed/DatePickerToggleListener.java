/*
 * Click listener that toggles the held calendar's selector on each click, reading its current
 * calendarSelector field and calling setSelector.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

/**
 * Switches the calendar between year and day selection.
 */
public final class DatePickerToggleListener implements View.OnClickListener {
	public final MaterialCalendar picker;

	public DatePickerToggleListener(MaterialCalendar picker) {
		this.picker = picker;
	}

	@Override
	public final void onClick(View view) {
		MaterialCalendar picker = this.picker;
		MaterialCalendar.CalendarSelector selector = picker.calendarSelector;
		MaterialCalendar.CalendarSelector year = MaterialCalendar.CalendarSelector.YEAR;
		// YEAR switches to DAY and DAY switches to YEAR; if the selector is neither, the click
		// changes nothing.
		if (selector == year) {
			picker.setSelector(MaterialCalendar.CalendarSelector.DAY);
		} else if (selector == MaterialCalendar.CalendarSelector.DAY) {
			picker.setSelector(year);
		}
	}
}
