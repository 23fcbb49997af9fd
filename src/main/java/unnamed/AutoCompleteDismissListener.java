package unnamed;

import android.widget.AutoCompleteTextView;

/**
 * Marks the popup for refresh and records when it closed, then unchecks the icon.
 */
public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownController owner;

    public AutoCompleteDismissListener(DropdownController owner) {
        this.owner = owner;
    }
    @Override
    public final void onDismiss() {
        DropdownController controller = this.owner;
        controller.popupDirty = true;
        controller.dismissTime = System.currentTimeMillis();
        controller.setIconChecked(false);
    }
}
