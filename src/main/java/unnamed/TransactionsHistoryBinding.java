/*
 * Holds the eleven views of the history screen and nothing else: the constructor stores each
 * argument as given, checks none for null and looks nothing up, so whoever builds it must find
 * every view first.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.history.filter.FilterDescriptionView;
import ru.belnovia.dbo.client.android.ui.support.DisableSwipeCustomRecyclerView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.InnerSearchView;

/**
 * Views of the transaction history screen.
 */
public final class TransactionsHistoryBinding {
    public final LinearLayout rootView;
    public final CustomStateTextView stateText;
    public final FilterDescriptionView filterDescription;
    public final ImageView filterIcon;
    public final AppScreenHeader header;
    public final LinearLayout actions;
    public final InnerSearchView searchView;
    /**
     * The progress panel here is a child view, while the root is the LinearLayout.
     */
    public final ProgressPanel progressPanel;
    /**
     * No refresh listener is set here; the binding only keeps the layout.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView resetButton;
    public final DisableSwipeCustomRecyclerView recyclerView;

    public TransactionsHistoryBinding(LinearLayout rootView, CustomStateTextView stateText,
            FilterDescriptionView filterDescription, ImageView filterIcon, AppScreenHeader header,
            LinearLayout actions, InnerSearchView searchView, ProgressPanel progressPanel,
            SwipeRefreshLayout refreshLayout, ImageView resetButton, DisableSwipeCustomRecyclerView recyclerView) {
        this.rootView = rootView;
        this.stateText = stateText;
        this.filterDescription = filterDescription;
        this.filterIcon = filterIcon;
        this.header = header;
        this.actions = actions;
        this.searchView = searchView;
        this.progressPanel = progressPanel;
        this.refreshLayout = refreshLayout;
        this.resetButton = resetButton;
        this.recyclerView = recyclerView;
    }
}
