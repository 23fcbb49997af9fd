/*
 * Binds a LabeledDatePicker to a Date value field. Changes reported by the picker go to the
 * registered listener, except those raised while setValue writes the date in code.
 */
package unnamed;

import java.util.Date;

import ru.belnovia.dbo.client.android.ui.view.datepicker.LabeledDatePicker;

public final class DatePickerBinding2
        extends ViewBinder<Date>
        implements ValueField<Date> {

    public ValueListener<Date> listener;

    public final LabeledDatePicker picker;

    /**
     * Cleared by setValue during its write, so programmatic changes do not reach the listener.
     */
    public boolean notifyEnabled;

    public DatePickerBinding2(LabeledDatePicker labeledDatePicker) {

        super(Date.class, labeledDatePicker);
        this.picker = labeledDatePicker;
        this.notifyEnabled = true;
    }

    @Override
    public final void setValueListener(ValueListener<Date> valueListener) {

        this.listener = valueListener;
        // Registering replaces any earlier picker listener; a null valueListener mutes
        // notifications.
        DataChangeListener dateListener = new DataChangeListener() {
            @Override
            public final void onDataChanged(Date date) {

                if (notifyEnabled && listener != null) {
                    listener.onChange(date);
                }
            }
        };
        picker.setOnDataChangeListener(dateListener);
    }

    @Override
    public final Date getValue() {

        return picker.getDate();
    }

    @Override
    public final void setValue(Date value) {

        Date dateValue = (Date) value;
        // notifyEnabled is turned off around setDate so a change the picker reports during that
        // call is not forwarded.
        notifyEnabled = false;
        picker.setDate(dateValue);
        notifyEnabled = true;
    }
}
