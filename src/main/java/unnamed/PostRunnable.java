/*
 * Runnable meant for View.post: it scrolls the view's bounds onto the screen and then focuses it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Work posted to a view's queue, by kind: 1 brings the view into sight (its scrolling parents
 * scroll to it) and focuses it.
 */
public final class PostRunnable implements Runnable {

    public static final int SCROLL_TO_VIEW = 1;

    public final int kind;
    public final View view;

    public PostRunnable(int kind, View view) {
        // Any kind but 1 is rejected at construction, so run needs no switch.
        if (kind != SCROLL_TO_VIEW) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        // getDrawingRect gives the bounds in the view's own coordinates; false means the scroll
        // need not be immediate.
        view.requestRectangleOnScreen(rect, false);
        view.requestFocus();
    }
}
