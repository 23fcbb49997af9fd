/*
 * Adapts the date picker to the ValueField contract. getValue reads the picker's date, and
 * setValue writes a date while forwarding is switched off. setValueListener stores the listener
 * and installs a DateListener, which passes picker changes on to it. The updating flag is the only
 * state that setValue and DateListener share.
 */
package unnamed;

import java.util.Date;

import ru.belnovia.dbo.client.android.ui.view.datepicker.DatePicker;

/**
 * Binds a Date to the date picker; the picker's date changes reach the value listener except while
 * the value is being set from code.
 */
public final class DatePickerBinder extends ViewBinder<Date> implements ValueField<Date> {

    public final DatePicker picker;
    public ValueListener<Date> listener;
    /**
     * True while picker changes should be forwarded. setValue clears it only around its own
     * setDate call, so a date written from code does not come back as a user change.
     */
    public boolean updating = true;

    public DatePickerBinder(DatePicker picker) {
        super(Date.class, picker);
        this.picker = picker;
    }

    @Override
    public void setValueListener(ValueListener<Date> listener) {
        this.listener = listener;
        // The picker listener is attached only here, so no change is forwarded before
        // setValueListener has been called.
        picker.setOnDataChangeListener(new DateListener());
    }

    @Override
    public Date getValue() {
        return picker.getDate();
    }

    @Override
    public void setValue(Date value) {
        updating = false;
        picker.setDate(value);
        updating = true;
    }

    public final class DateListener implements DataChangeListener {
        @Override
        public void onDataChanged(Date date) {
            if (listener != null && updating) {
                listener.onChange(date);
            }
        }
    }
}
