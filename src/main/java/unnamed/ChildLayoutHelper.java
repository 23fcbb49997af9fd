/*
 * Layout-parameter and child-measuring operations a container can delegate: creating, checking and
 * copying MarginParams, and measuring a child against the parent's width and height measure specs.
 */
package unnamed;

import android.util.AttributeSet;
import android.view.ViewGroup;

public interface ChildLayoutHelper<C extends LayoutChild, P> {
    MarginParams createLayoutParams(AttributeSet attrs);

    boolean checkLayoutParams(ViewGroup.LayoutParams p);

    MarginParams createDefaultLayoutParams();

    MarginParams copyLayoutParams(ViewGroup.LayoutParams p);

    void measureChild(LayoutChild child, int parentWidthMeasureSpec, int parentHeightMeasureSpec);

    void measureChildWithMargins(C child, int parentWidthMeasureSpec, int parentHeightMeasureSpec);
}
