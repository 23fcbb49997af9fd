/*
 * Keeps a refresh layout enabled only while the list shows its very top, recomputing this on every
 * scroll callback.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Lets the list be pulled to refresh only while it is scrolled to its top.
 */
public final class SwipeRefreshScrollListener implements AbsListView.OnScrollListener {
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshScrollListener(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        // Both the first position and its pixel offset count: at position 0 with first.getTop() 12
        // and padding 12 it enables, but after a 5px scroll the top is 7, below the padding, so it
        // disables. An empty list has no child and counts as at its top.
        refreshLayout.setEnabled(firstVisibleItem == 0 && (first == null || first.getTop() >= view.getPaddingTop()));
    }
}
