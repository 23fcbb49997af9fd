/*
 * Reads the decor root's visible frame afresh on each call; nothing is cached.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells whether the soft keyboard is shown over an activity.
 */
public final class KeyboardChecker {

    private KeyboardChecker() {
    }

    /**
     * The keyboard counts as shown when it covers more than a quarter of the window's root view.
     */
    public static boolean isKeyboardVisible(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // The hidden part lies below the visible frame: a root 2000 high with a visible bottom of
        // 1200 hides 800, which is more than 500, so the keyboard counts as shown.
        int hidden = root.getHeight() - visible.bottom;
        return hidden > root.getHeight() / 4;
    }
}
