/*
 * Declares only abstract methods: the hooks that a sheet behavior inside a CoordinatorLayout
 * depends on. They cover reading and writing start and end margins, measuring child and parent
 * heights, and reporting min, max and peek heights and collapsed and expanded offsets. They also
 * decide scrolling, flings and swipes, and give the state ratio for an offset.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

abstract public class SheetBehaviorDelegate {

  abstract public int getStartMargin(ViewGroup.MarginLayoutParams params);

  public abstract void setMargins(ViewGroup.MarginLayoutParams child, int start, int end);

  abstract public void setStartMargin(ViewGroup.MarginLayoutParams params, int margin);

  abstract public int getEndMargin(ViewGroup.MarginLayoutParams params);

  abstract public <V extends View> int getChildHeight(V child);

  abstract public int getParentHeight(CoordinatorLayout parent);

  abstract public int getMinHeight();

  public abstract int getMaxHeight();

  abstract public boolean canScrollChild(View child);

  abstract public int getCollapsedOffset();

  abstract public int getPeekHeight();

  abstract public int getExpandedOffset();

  abstract public boolean onFling(float velocityX, float velocityY);

  abstract public boolean onSwipe(final View child, float velocity);

  abstract public float getStateRatio(int offset);

  abstract public boolean isFlingUp(final float velocity);
}
