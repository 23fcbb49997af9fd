/*
 * Depth-first collection of the descendants of a view group that are instances of a given class.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Searches of a view tree.
 */
public final class ViewTreeUtils {

    private ViewTreeUtils() {
    }

    /**
     * The views under the root (the root itself not included) that are of the given class, in the
     * order a depth-first walk meets them.
     */
    public static ArrayList<View> findViews(ViewGroup root, Class<?> type) {
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // A matching ViewGroup is both added and searched, so its matching descendants follow
            // it; for example, a LinearLayout inside another yields the outer one and then the
            // inner one.
            if (type.isInstance(child)) {
                found.add(child);
            }
            if (child instanceof ViewGroup) {
                // Each level builds its own list and copies it into the caller's, so the recursion
                // is as deep as the tree.
                found.addAll(findViews((ViewGroup) child, type));
            }
        }
        return found;
    }
}
