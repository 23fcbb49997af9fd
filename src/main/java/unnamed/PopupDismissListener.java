/*
 * Popup dismissal listener that keeps a PopupController and, on dismiss, only dereferences it, so
 * a null owner fails with NullPointerException.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupController owner;

    public PopupDismissListener(PopupController obj) {
        this.owner = obj;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // only checks that the owner is set
        this.owner.getClass();
    }
}
