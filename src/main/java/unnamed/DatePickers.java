/*
 * Shows a system date-picker dialog seeded from a given date, and builds Date values from the
 * picked year, month and day. The listener passed to showDatePicker receives the user's choice,
 * and a caller can pass those fields to createDate to get a day-start Date. In FILTER mode, the
 * selectable range is clamped to the start and end of the preset product-filter interval.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;

import com.google.common.base.Preconditions;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickers
{
	public final DateFormatConverter helper = new DateFormatConverter();

	/**
	 * Отображает окно выбора даты.
	 *
	 * @param context         контекст.
	 * @param date            дата, которая отображается в DatePickerDialog
	 * @param dateSetListener слушатель события выбора даты
	 * @param mode            режим, задающий допустимый диапазон дат
	 */
	public static void showDatePicker(final Context context, final Date date, final DatePickerDialog.OnDateSetListener dateSetListener, final
	DatePickerMode mode)
	{
		Intrinsics.checkNotNullParameter(dateSetListener, "dateSetListener");
		final Calendar calendar = Calendar.getInstance();
		// The calendar supplies the dialog's initial year, zero-based month and day. A null date
		// fails at this point.
		calendar.setTime(date);
		final int year = calendar.get(Calendar.YEAR);
		final int month = calendar.get(Calendar.MONTH);
		final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		// 2131951915: dialog theme resource
		final DatePickerDialog datePickerDialog = new DatePickerDialog(context, ru.belnovia.dbo.client.android.R.style.DatePickerDialogTheme, dateSetListener, year, month, dayOfMonth);
		final DatePicker datePicker = datePickerDialog.getDatePicker();
		// Turns off the picker's calendar view.
		datePicker.setCalendarViewShown(false);
		// A null mode, or any mode other than FILTER, leaves the picker's default range untouched.
		if (mode != null)
		{
			final DatePicker datePicker1 = datePickerDialog.getDatePicker();
			Intrinsics.checkNotNullExpressionValue(datePicker1, "getDatePicker(...)");
			if (mode == DatePickerMode.FILTER)
			{
				final DateRangeType rangeType = DateRangeType.PRODUCT_FILTER_RANGE;
				final Date startDate = ((DateInterval) rangeType.selectable()).getStartDate();
				// The min and max bounds are epoch milliseconds taken from the interval's start
				// and end dates.
				datePicker1.setMinDate(startDate.getTime());
				final Date endDate = ((DateInterval) rangeType.selectable()).getEndDate();
				datePicker1.setMaxDate(endDate.getTime());
			}
		}

		// Buttons are looked up only after show(), because the dialog creates its views when it is
		// shown. The same color is then applied to both buttons.
		datePickerDialog.show();
		// 2131100542: button text color resource
		int color = ContextCompat.getColor(context, 2131100542);
		datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(color);
		datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(color);

	}

	/**
	 * Создает объект Date по полученным данным
	 *
	 * @param year       год
	 * @param month      месяц
	 * @param dayOfMonth день месяца
	 * @return дата
	 */
	public static Date createDate(final int year, final int month, final int dayOfMonth)
	{
		final Calendar calendar = Calendar.getInstance();
		// Only the date fields are set, so hour, minute and second keep the current time of day;
		// this is why the result is passed through ViewFinder.startOfDay. The month is zero-based
		// as in Calendar, so 0 means January.
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		// Calendar is lenient by default, so an out-of-range day such as 32 rolls into the next
		// month instead of failing.
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		final Date time = calendar.getTime();
		Preconditions.checkNotNull(time, "date must be not null");
		final Calendar calendar1 = Calendar.getInstance();
		calendar1.setTime(time);
		// A second calendar is loaded with the same instant before the result is passed to
		// ViewFinder.startOfDay.
		final Date getTime1 = ViewFinder.startOfDay(calendar1.getTime());
		Intrinsics.checkNotNullExpressionValue(getTime1, "roundFloor(...)");
		return getTime1;
	}
}
