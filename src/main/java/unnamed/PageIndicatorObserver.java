/*
 * Keeps a StaticPageIndicatorView in step with its ViewPager's adapter. When the adapter data
 * changes, it resets the indicator's selected, selecting and last-selected positions to the
 * pager's current item. It then ends any running animation and applies the adapter's new page
 * count. Nothing happens until both the pager and its adapter are set.
 */
package unnamed;

import android.animation.Animator;
import android.database.DataSetObserver;

import com.rd.StaticPageIndicatorView;

public final class PageIndicatorObserver extends DataSetObserver {
    public final StaticPageIndicatorView indicator;

    public PageIndicatorObserver(StaticPageIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onChanged() {
        if (this.indicator.viewPager != null && this.indicator.viewPager.getAdapter() != null) {
            int count = this.indicator.viewPager.getAdapter().getCount();
            int selectedPosition = this.indicator.viewPager.getCurrentItem();
            // All three positions receive the same current item, so the stored selection state
            // holds one position only.
            this.indicator.manager.drawManager.indicator().selectedPosition = selectedPosition;
            this.indicator.manager.drawManager.indicator().selectingPosition = selectedPosition;
            this.indicator.manager.drawManager.indicator().lastSelectedPosition = selectedPosition;
            com.rd.AnimationController controller = this.indicator.manager.animationManager.controller;
            if (controller != null) {
                com.rd.BaseAnimation animation = controller.animation;
                if (animation != null) {
                    Animator animator = animation.animator;
                    // end() jumps the animator to its final state, so a transition started before
                    // the change does not keep running after it.
                    if (animator != null && animator.isStarted()) {
                        animation.animator.end();
                    }
                }
            }

            // The count is applied last, after the positions and the animation have been settled.
            this.indicator.setCount(count);
        }

    }
}
