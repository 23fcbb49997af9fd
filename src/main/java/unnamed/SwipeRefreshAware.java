/*
 * Implemented by parts that are handed a refresh layout on which to show their loading.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Given the screen's pull-to-refresh layout, so that its own loading shows on it.
 */
public interface SwipeRefreshAware {
    void setRefresh(SwipeRefreshLayout refreshLayout);
}
