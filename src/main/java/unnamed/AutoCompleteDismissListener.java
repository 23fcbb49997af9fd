/*
 * When the dropdown closes, marks the owning delegate's popup dirty, stamps the dismissal time in
 * milliseconds and unchecks its end icon, all through the delegate's own fields and setter.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final ExposedDropdownMenuEndIconDelegate owner;

    public AutoCompleteDismissListener(ExposedDropdownMenuEndIconDelegate owner) {
        this.owner = owner;
    }
    @Override
    public final void onDismiss() {
        ExposedDropdownMenuEndIconDelegate controller = this.owner;
        controller.dropdownPopupDirty = true;
        controller.lastDropdownTouchTime = System.currentTimeMillis();
        controller.setEndIconChecked(false);
    }
}
