/*
 * Turns the refresh layout on or off from the pager's scroll state.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Keeps pull-to-refresh off while the pager is being swiped, so a sideways drag never starts a
 * refresh.
 */
public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final SwipeRefreshLayout refreshLayout;

    public TabPageChangeListener(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Both dragging and settling disable it. Only the idle state, once the page has come to
        // rest, turns it back on.
        refreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }
}
