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
        // With no pager or no adapter there is nothing to count, so the change is ignored.
        if (this.indicator.n != null && this.indicator.n.getAdapter() != null) {
            int count = this.indicator.n.getAdapter().getCount();
            int selectedPosition = this.indicator.n.getCurrentItem();
            // All three position fields get the current page before the count is reset.
            this.indicator.l.a.b().p = selectedPosition;
            this.indicator.l.a.b().q = selectedPosition;
            this.indicator.l.a.b().r = selectedPosition;
            unnamed.ViewPagerAdapterHolder controller = this.indicator.l.b.a;
            if (controller != null) {
                unnamed.AnimationHolder animation = controller.animation;
                if (animation != null) {
                    Animator animator = animation.animator;
                    // A started animator is ended, jumping to its final state, before setCount
                    // runs.
                    if (animator != null && animator.isStarted()) {
                        animation.animator.end();
                    }
                }
            }

            this.indicator.setCount(count);
        }

    }
}
