/*
 * Coordinator-layout behavior that lays out its child, then reapplies a vertical offset through a
 * ViewOffsetHelper created lazily on first layout. Each layout records the child's new top and
 * left, then updates the offsets. Any offset stored in pendingOffset is applied once and then
 * reset to zero. getOffset reports zero until the first layout has created the helper.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
	public ViewOffsetHelper offsetHelper;

	public int pendingOffset = 0;

	public ViewOffsetBehavior() {
	}

	public ViewOffsetBehavior(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onLayoutChild(final CoordinatorLayout parent, final V child, final int layoutDirection) {
		layoutChild(parent, child, layoutDirection);
		if (offsetHelper == null) {
			offsetHelper = new ViewOffsetHelper(child);
		}
		final ViewOffsetHelper helper = offsetHelper;
		final View view = helper.view;
		// Records the freshly laid-out top and left on the helper before updateOffsets runs.
		helper.layoutTop = view.getTop();
		helper.layoutLeft = view.getLeft();
		offsetHelper.updateOffsets();
		// A pending value of zero means nothing is queued, so a queued offset of exactly zero is
		// never applied.
		if (pendingOffset != 0) {
			offsetHelper.setTopAndBottomOffset(pendingOffset);
			pendingOffset = 0;
		}
		return true;
	}

	public void layoutChild(final CoordinatorLayout parent, final V child, final int layoutDirection) {
		parent.v(layoutDirection, child);
	}

	public final int getOffset() {
		return offsetHelper != null ? offsetHelper.topAndBottomOffset : 0;
	}

	// Overridable view of the offset; defaults to the current one.
	public int getReportedOffset() {
		return getOffset();
	}
}
