/*
 * Binds a DefaultDatePicker to a Date value: getValue reads the picker's date, setValue writes it,
 * and setValueListener stores a listener and installs a CallbackAdapter holding this binding as
 * the picker's change listener. The updating flag is false only while setValue writes to the
 * picker.
 */
package unnamed;

import java.util.Date;

import kotlin.Unit;

import ru.belnovia.dbo.client.android.ui.view.datepicker.DefaultDatePicker;

public final class DatePickerBinding extends ViewBinder<Date> implements ValueField<Date> {

    @Override
    public final void setValueListener(ValueListener<Date> listener) {
        this.listener = listener;
        CallbackAdapter adapter = new CallbackAdapter(1, this);
        picker.dataChangeListener = adapter;
        Unit unit = Unit.INSTANCE;
    }

    @Override
    public final Date getValue() {
        return picker.getDate();
    }

    @Override
    public final void setValue(Date value) {
        Date date = (Date) value;
        updating = false;
        picker.setDate(date);
        updating = true;
    }

    public boolean updating = true;
    public final DefaultDatePicker picker;
    public ValueListener<Date> listener;

    public DatePickerBinding(final DefaultDatePicker datePicker) {
        super(Date.class, datePicker);
        this.picker = datePicker;
    }

}
