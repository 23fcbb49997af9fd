/*
 * Listener handed to a date picker dialog; when the user confirms a day, the year, month and day
 * are turned into a date and given to the target picker.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import ru.belnovia.dbo.client.android.ui.view.datepicker.DefaultDatePicker;

/**
 * Date set listener of a picker's dialog: the chosen day becomes the picker's date.
 */
public final class FieldWatcher implements DatePickerDialog.OnDateSetListener {
    public final int kind;

    public final Object target;

    public FieldWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // target must be a DefaultDatePicker for any value of kind, or the cast throws
        // ClassCastException; month arrives zero-based from the platform dialog (0 is January) and
        // is passed on unchanged.
        switch (kind) {
            default:
                // Setting the date also updates the text and notifies the data change listener.
                ((DefaultDatePicker) target).setDate(DatePickers.createDate(year, month, dayOfMonth));
                break;
        }
    }
}
