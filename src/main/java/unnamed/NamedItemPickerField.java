/*
 * Binds a SimpleDataPicker of NamedItemMto values to the ValueField contract. Reads and writes go
 * straight to the picker, and picker changes reach the registered ValueListener through an inner
 * PickerListener. The notifyEnabled flag keeps writes made through setValue from echoing back.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.item.NamedItemMto;

import ru.belnovia.dbo.client.android.ui.history.filter.picker.SimpleDataPicker;
import ru.belnovia.dbo.client.android.ui.view.chooser.AbstractListDataPicker;

/**
 * Привязка значения к пикеру именованных элементов.
 */
public final class NamedItemPickerField extends ViewBinder<NamedItemMto> implements ValueField<NamedItemMto> {

    public final SimpleDataPicker<NamedItemMto> picker;

    /**
     * PickerListener forwards changes only while this is true; setValue clears it just for the
     * duration of picker.setValue.
     */
    public boolean notifyEnabled = true;

    public ValueListener<NamedItemMto> listener;

    public NamedItemPickerField(SimpleDataPicker<NamedItemMto> picker) {
        super(NamedItemMto.class, picker);
        this.picker = picker;
    }

    @Override
    public final void setValueListener(ValueListener<NamedItemMto> listener) {
        this.listener = listener;

        // Each call adds a new PickerListener to the picker's listener list. Delivery reads the
        // listener field at that moment, so a null listener simply drops changes.
        PickerListener pickerListener = new PickerListener();
        AbstractListDataPicker dataPicker = this.picker;
        Preconditions.checkNotNull(pickerListener, "Listener must not be null!");
        dataPicker.valueListeners.add(pickerListener);
    }

    @Override
    public final NamedItemMto getValue() {
        return (NamedItemMto) picker.getValue();
    }

    @Override
    public final void setValue(NamedItemMto value) {
        NamedItemMto item = (NamedItemMto) value;
        notifyEnabled = false;
        picker.setValue(item);
        notifyEnabled = true;
    }

    public final class PickerListener implements Callback {
        @Override
        public final void deliver(Object value) {
            NamedItemMto val = (NamedItemMto) value;
            if (listener != null && notifyEnabled) {
                listener.onChange(val);
            }
        }
    }

}
