package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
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
    public static final int FIRST_YEAR = 1998;

    public String[] monthNames;
    public Date date;
    public Function2<? super Integer, ? super Integer, Unit> listener;

    public static MonthYearPickerDialogFragment instance(Context context, Date date,
            Function2<? super Integer, ? super Integer, Unit> listener) {
        MonthYearPickerDialogFragment fragment = new MonthYearPickerDialogFragment();
        fragment.monthNames = Arrays.copyOf(DateFormatSymbols.getInstance(context.getResources().getConfiguration().locale).getMonths(), 12);
        fragment.date = date;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int lastYear = calendar.get(Calendar.YEAR);
        calendar.setTime(date != null ? date : new Date());

        NumberPicker monthPicker = new NumberPicker(requireContext());
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        if (monthNames != null) {
            monthPicker.setDisplayedValues(monthNames);
        }
        monthPicker.setValue(calendar.get(Calendar.MONTH));

        NumberPicker yearPicker = new NumberPicker(requireContext());
        yearPicker.setMinValue(FIRST_YEAR);
        yearPicker.setMaxValue(lastYear);
        yearPicker.setValue(Math.min(Math.max(calendar.get(Calendar.YEAR), FIRST_YEAR), lastYear));

        LinearLayout pickers = new LinearLayout(requireContext());
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.addView(monthPicker);
        pickers.addView(yearPicker);

        return new AlertDialog.Builder(requireContext())
                .setView(pickers)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // After a re-creation the listener is gone: the choice then changes nothing.
                    if (listener != null) {
                        listener.invoke(monthPicker.getValue(), yearPicker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
