/*
 * Holds the views of a searchable list screen: the root layout, the list, the header, a progress
 * panel for the list, the swipe-to-refresh container, an action button, and nested bindings for
 * the empty state and the footer. All fields are final and set once by the constructor.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;

/**
 * View binding for the search_list_activity layout.
 */
public final class SearchListActivityBinding {
    public final LinearLayout root;

    public final ListView listView;

    public final AppScreenHeader header;

    public final ProgressPanel ppList;

    public final SwipeRefreshLayout refreshLayout;

    public final ImageView actionButton;

    public final EmptyStateBinding emptyState;

    public final FooterBinding footer;

    public SearchListActivityBinding(LinearLayout root, ListView listView, AppScreenHeader header, ProgressPanel ppList,
                                     SwipeRefreshLayout refreshLayout, ImageView actionButton, EmptyStateBinding emptyState,
                                     FooterBinding footer) {
        this.root = root;
        this.listView = listView;
        this.header = header;
        this.ppList = ppList;
        this.refreshLayout = refreshLayout;
        this.actionButton = actionButton;
        this.emptyState = emptyState;
        this.footer = footer;
    }
}
