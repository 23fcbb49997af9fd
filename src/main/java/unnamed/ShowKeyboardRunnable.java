/*
 * Asks the InputMethodManager, obtained through a service locator, to show the soft keyboard for a
 * view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {

    public final View view;

    public final boolean checkAncestors;

    public ShowKeyboardRunnable(View view) {
        this.view = view;
        // Always false from this constructor, so run skips the view holder lookup and goes
        // straight to showing the keyboard.
        checkAncestors = false;
    }

    @Override
    public final void run() {
        View view = this.view;
        if (checkAncestors) {
            ViewHolderRef holderRef = ViewPropertyHelper.findViewHolder(view);
            if (holderRef != null) {
                holderRef.holder.cancel();
                return;
            }
        }
        PermissionChecker.serviceLocator.getService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
    }
}
