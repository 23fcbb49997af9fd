/*
 * A dialog for picking a month and year no later than today, opened on a given date. instance()
 * supplies the month names, the date and the callback. onCreateDialog takes today's year and month
 * as the upper limit, sets up both pickers from the lazily built binding and clamps the date into
 * range. applySelection narrows the month picker, and Apply reports (month, year) and then closes
 * the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Picks a month and a year: the month is reported zero-based, as Calendar.MONTH counts it.
 */
public final class MonthYearPickerDialogFragment extends DialogFragment {
    /**
     * The earliest selectable year; a date before it opens on this year.
     */
    public static final int FIRST_YEAR = 1998;

    /**
     * Set only by instance(), so it is null after re-creation, and the month picker then shows the
     * numbers 0 to 11.
     */
    public String[] monthNames;
    public Date date;
    public Function2<? super Integer, ? super Integer, Unit> listener;

    public static MonthYearPickerDialogFragment instance(Context context, Date date,
            Function2<? super Integer, ? super Integer, Unit> listener) {
        MonthYearPickerDialogFragment fragment = new MonthYearPickerDialogFragment();
        // getMonths() may return a thirteenth entry. Copying 12 keeps the names matching the
        // picker's range of 0 to 11, which setDisplayedValues needs.
        fragment.monthNames = Arrays.copyOf(DateFormatSymbols.getInstance(context.getResources().getConfiguration().locale).getMonths(), 12);
        fragment.date = date;
        fragment.listener = listener;
        return fragment;
    }

    /**
     * The last year that can be picked; in it only the months up to {@link #selectedValue} can.
     */
    public int thresholdValue;
    /**
     * The current month, the last one of {@link #thresholdValue} that can be picked.
     */
    public int selectedValue;
    public PickerDialogBinding binding;

    public PickerDialogBinding getBinding() {
        if (binding == null) {
            // Built on first use and cached, so onCreateDialog and applySelection work on the same
            // views.
            binding = (PickerDialogBinding) new PickerDialogViewFactory(this).invoke();
        }
        return binding;
    }

    /**
     * Shows the month, allowing months up to maxMonth.
     */
    public void applySelection(int month, int maxMonth) {
        NumberPicker monthPicker = getBinding().primaryPicker;
        // The maximum is set before the value, and Math.min keeps the value inside the new range:
        // month 9 with maxMonth 4 shows month 4.
        monthPicker.setMaxValue(maxMonth);
        monthPicker.setValue(Math.min(month, maxMonth));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Today's year and month are read before setTime moves the calendar. In the other order,
        // the limits would come from the start date instead.
        Calendar calendar = Calendar.getInstance();
        thresholdValue = calendar.get(Calendar.YEAR);
        selectedValue = calendar.get(Calendar.MONTH);
        calendar.setTime(date != null ? date : new Date());

        PickerDialogBinding binding = getBinding();
        NumberPicker monthPicker = binding.primaryPicker;
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        if (monthNames != null) {
            monthPicker.setDisplayedValues(monthNames);
        }

        NumberPicker yearPicker = binding.secondaryPicker;
        yearPicker.setMinValue(FIRST_YEAR);
        yearPicker.setMaxValue(thresholdValue);
        // The start year is clamped into FIRST_YEAR up to the current year: an earlier year opens
        // on FIRST_YEAR, and a later year opens on the current year.
        yearPicker.setValue(Math.min(Math.max(calendar.get(Calendar.YEAR), FIRST_YEAR), thresholdValue));
        yearPicker.setOnValueChangedListener(new PickerChangeListener(this));
        // Months are limited only in the current year. With today in month 4, an earlier year
        // allows months 0 to 11, while the current year allows only 0 to 4.
        applySelection(calendar.get(Calendar.MONTH), yearPicker.getValue() < thresholdValue ? 11 : selectedValue);

        binding.applyButton.setOnClickListener(view -> {
            // After a re-creation the listener is gone: the choice then changes nothing.
            if (listener != null) {
                // The month comes first, then the year.
                listener.invoke(monthPicker.getValue(), yearPicker.getValue());
            }
            dismiss();
        });
        binding.cancelButton.setOnClickListener(view -> dismiss());

        return new AlertDialog.Builder(requireContext())
                .setView(binding.root)
                .create();
    }
}
