/*
 * Reacts to a number picker change by asking the dialog fragment to apply a selection built from
 * its primary picker and the new value.
 */
package unnamed;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class PickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final MonthYearPickerDialogFragment owner;

    public PickerChangeListener(MonthYearPickerDialogFragment pickerFragment) {
        this.owner = pickerFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        MonthYearPickerDialogFragment pickerFragment = this.owner;
        Intrinsics.checkNotNullParameter(pickerFragment, "this$0");
        // Thresholds the new value: with thresholdValue 5, a new value of 3 passes 11, and a new
        // value of 7 passes selectedValue.
        pickerFragment.applySelection(pickerFragment.getBinding().primaryPicker.getValue(), i2 < pickerFragment.thresholdValue ? 11 : pickerFragment.selectedValue);
    }
}
