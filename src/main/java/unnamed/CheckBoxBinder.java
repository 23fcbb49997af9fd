/*
 * Registers with its ViewBinder base as a Boolean binder and maps that value straight to the box's
 * checked state in both directions.
 */
package unnamed;

import android.widget.CheckBox;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Reads and writes the value shown by a CheckBox.
 */
public final class CheckBoxBinder extends ViewBinder {

    public final CheckBox view;

    public CheckBoxBinder(CheckBox view) {
        super(Boolean.class, view);
        this.view = view;
    }

    public CheckBoxBinder(AppCompatCheckBox view) {
        this((CheckBox) view);
    }

    @Override
    public final Object getValue() {
        // Never null: an unchecked box reads as false.
        return view.isChecked();
    }

    @Override
    public final void setValue(Object value) {
        // A null value shows the box unchecked.
        view.setChecked(value != null && (Boolean) value);
    }
}
