/*
 * Layout listener that checks on every global layout pass whether the soft keyboard is visible in
 * the activity. It tells the listener only when that state changes.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Activity activity;
    public final ProgressListener listener;

    /**
     * Last reported state. Because it starts false, the first callback fires only when the
     * keyboard first shows.
     */
    public boolean keyboardVisible;

    public KeyboardVisibilityListener(Activity activity, ProgressListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onGlobalLayout() {
        boolean visible = ActivityConfigurator.isKeyboardVisible(activity);
        if (visible == keyboardVisible) {
            // no change
            return;
        }

        keyboardVisible = visible;
        listener.setProgressVisible(visible);
    }

}
