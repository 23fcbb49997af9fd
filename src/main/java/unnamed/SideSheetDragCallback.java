/*
 * Adapts a SideSheetBehavior to the delegate interface used while dragging, and answers margin,
 * offset and gesture queries on the horizontal axis. Margins read and write leftMargin, child and
 * parent sizes come from getRight and getLeft, and offsets are built from the sheet's fields.
 * getStateRatio and canScrollChild both combine getMaxHeight and getExpandedOffset, so a change to
 * either method shifts both results.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends SheetBehaviorDelegate {
  public final SideSheetBehavior<? extends View> sheet;

  /** Creates a {@link SideSheetDragCallback} instance. */
  public SideSheetDragCallback(SideSheetBehavior<? extends View> sideSheet) {
    this.sheet = sideSheet;
  }

  @Override
  public final int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
    return marginLayoutParams.leftMargin;
  }

  @Override
  public final void setStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int startMargin) {
    marginLayoutParams.leftMargin = startMargin;
  }

  @Override
  public final int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
    return marginLayoutParams.leftMargin;
  }

  @Override
  public final int getMinHeight() {
    return -sheet.w;
  }

  @Override
  public final int getMaxHeight() {
    // Clamped at 0, so a negative sum is never returned.
    return Math.max(0, sheet.y + sheet.z);
  }

  @Override
  public final int getPeekHeight() {
    return sheet.z;
  }

  @Override
  public final int getCollapsedOffset() {
    return 1;
  }

  @Override
  public final int getExpandedOffset() {
    return -sheet.w - sheet.z;
  }

  @Override
  public final <V extends View> int getChildHeight(V child) {
    return child.getRight() + sheet.z;
  }

  @Override
  public final int getParentHeight(CoordinatorLayout parent) {
    return parent.getLeft();
  }

  @Override
  public final boolean isFlingUp(float velocity) {
    // Any positive velocity counts as a fling up, and zero does not.
    return velocity > 0;
  }

  @Override
  public final boolean canScrollChild(View scrollingChild) {
    // The child's right edge is compared with half the span between getExpandedOffset and
    // getMaxHeight, using integer division.
    return scrollingChild.getRight() < (getMaxHeight() - getExpandedOffset()) / 2;
  }

  @Override
  public final boolean onFling(float xVelocity, float yVelocity) {
    // A fling counts only when horizontal speed exceeds vertical speed and is above 500 in
    // magnitude; (-600, 100) passes and (400, 50) does not.
    return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
  }

  @Override
  public final boolean onSwipe(View child, float diff) {
    // The left edge is projected by diff scaled with sheet.v, and the result must lie more than
    // 0.5 from zero in either direction.
    return Math.abs(child.getLeft() + diff * sheet.v) > 0.5f;
  }

  @Override
  public final float getStateRatio(int state) {
    float expandedOffset = getExpandedOffset();
    // Maps a position linearly so that the expanded offset gives 0 and getMaxHeight gives 1;
    // positions outside that span give values outside [0, 1], and equal ends make the float
    // division give infinity or NaN.
    return (state - expandedOffset) / (getMaxHeight() - expandedOffset);
  }

  @Override
  public final void setMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int isShow, int margin) {
    // The margin is applied only when isShow does not exceed sheet.x; otherwise the layout params
    // are left as they are.
    if (isShow <= sheet.x) {
      marginLayoutParams.leftMargin = margin;
    }
  }
}
