/*
 * Listens to a NestedScrollView's scroll callbacks and toggles a SwipeRefreshLayout.
 */
package unnamed

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Lets the pull-to-refresh start only while the scrolled content is at its top.
 */
class RefreshOnTopScrollListener(private val refreshLayout: SwipeRefreshLayout) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Any offset above zero turns refresh off, and scrolling back to exactly 0 turns it on
        // again.
        refreshLayout.isEnabled = scrollY == 0
    }
}
