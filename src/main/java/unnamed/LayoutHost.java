/*
 * View.setMeasuredDimension is protected, so setMeasuredDimensionExternal is how an outside helper
 * sets the host's measured size; setLayoutManager attaches that helper.
 */
package unnamed;

import android.view.View;

/**
 * A view group that hands measuring and layout to a ChildLayoutHelper: it measures a child and
 * takes its own size on the manager's behalf.
 */
public interface LayoutHost<T extends LayoutChild> extends LayoutChild {
    void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed);

    void setMeasuredDimensionExternal(int measuredWidth, int measuredHeight);

    void setLayoutManager(ChildLayoutHelper<T, ?> layoutManager);
}
