/*
 * Keeps five views handed to its constructor; it does not inflate or look up anything, so each
 * argument must already be the dialog's own view.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Views of the month and year picker dialog: its buttons and the month (primary) and year
 * (secondary) pickers.
 */
public final class PickerDialogBinding {
    public final LinearLayout root;

    /**
     * Apply and cancel are separate buttons, and this class attaches no click handling to them.
     */
    public final AppCompatButton applyButton;

    public final AppCompatButton cancelButton;

    public final NumberPicker primaryPicker;

    public final NumberPicker secondaryPicker;

    public PickerDialogBinding(LinearLayout root, AppCompatButton applyButton, AppCompatButton cancelButton,
            NumberPicker primaryPicker, NumberPicker secondaryPicker) {
        this.root = root;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.primaryPicker = primaryPicker;
        this.secondaryPicker = secondaryPicker;
    }
}
