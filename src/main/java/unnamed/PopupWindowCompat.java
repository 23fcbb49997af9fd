/*
 * Static pass-throughs to PopupWindow's overlap-anchor and window-layout-type accessors, taking
 * the window as their first argument.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupWindowCompat {
    public static boolean getOverlapAnchor(PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }

    public static int getWindowLayoutType(PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean z) {
        popupWindow.setOverlapAnchor(z);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int type) {
        popupWindow.setWindowLayoutType(type);
    }
}
