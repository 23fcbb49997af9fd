/*
 * Converts between the picker's Date and LocalDateTimeMto in both directions, with null meaning
 * "no date" either way. The updating flag is shared with the change callback that setValueListener
 * installs.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.temporal.LocalDateTimeMto;

import ru.belnovia.dbo.client.android.ui.view.LocalDateTimePicker;

/**
 * Binds a LocalDateTimeMto to the date picker; the picker's date changes reach the value listener
 * except while the value is being set from code.
 */
public final class LocalDateTimePickerBinder extends ViewBinder<LocalDateTimeMto> implements ValueField<LocalDateTimeMto> {

    public final LocalDateTimePicker picker;
    public ValueListener<LocalDateTimeMto> listener;
    /**
     * Starts as true; setValue turns it off only while its setDate call runs.
     */
    public boolean updating = true;

    public LocalDateTimePickerBinder(LocalDateTimePicker picker) {
        super(LocalDateTimeMto.class, picker);
        this.picker = picker;
    }

    @Override
    public void setValueListener(ValueListener<LocalDateTimeMto> listener) {
        this.listener = listener;
        // This binder installs its picker callback only here, so it sends nothing to a listener
        // before one has been set.
        picker.setOnDataChangeListener(new CallbackAdapter(0, this));
    }

    @Override
    public LocalDateTimeMto getValue() {
        return picker.getDate() != null ? LocalDateTimeMto.of(picker.getDate()) : null;
    }

    @Override
    public void setValue(LocalDateTimeMto value) {
        updating = false;
        picker.setDate(value != null ? value.toDate() : null);
        updating = true;
    }
}
