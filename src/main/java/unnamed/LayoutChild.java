/*
 * Mirrors the ViewGroup getters that ChildLayoutHelper reads, so a helper can be driven through
 * this interface alone.
 */
package unnamed;

import android.view.View;

/**
 * What a ChildLayoutHelper reads of the view group whose children it places.
 */
public interface LayoutChild {
    int getChildCount();

    View getChildAt(int index);

    int getGravity();

    int getPaddingLeft();

    int getPaddingTop();

    int getPaddingRight();

    int getPaddingBottom();

    int getMeasuredHeight();
}
