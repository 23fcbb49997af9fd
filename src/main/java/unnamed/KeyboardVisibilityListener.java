package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Activity activity;
    public final VisibilityCallback listener;

    public boolean keyboardVisible;

    public KeyboardVisibilityListener(Activity activity, VisibilityCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onGlobalLayout() {
        boolean visible = KeyboardUtils.isKeyboardVisible(activity);
        if (visible == keyboardVisible) {
            // no change
            return;
        }

        keyboardVisible = visible;
        listener.onVisibilityChanged(visible);
    }

}
