package unnamed;

import android.widget.NumberPicker;

public final class PickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final PickerFragment owner;

    public PickerChangeListener(PickerFragment pickerFragment) {
        this.owner = pickerFragment;
    }

    /**
     * Uses the primary picker's current value. When the new value is below thresholdValue, 11
     * replaces selectedValue.
     */
    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        PickerFragment pickerFragment = this.owner;
        Preconditions.checkNotNullParameter("this$0", pickerFragment);
        pickerFragment.applySelection(pickerFragment.getBinding().primaryPicker.getValue(), i2 < pickerFragment.thresholdValue ? 11 : pickerFragment.selectedValue);
    }
}
