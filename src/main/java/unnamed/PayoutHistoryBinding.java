/*
 * Holds five view references passed to its constructor. There is no inflate or bind here, so the
 * caller finds the views and the binding checks none of them.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Views of the payout history screen: the empty-list text, the payout list, the progress panel and
 * the pull-to-refresh layout around it.
 */
public final class PayoutHistoryBinding {

    public final LinearLayout root;

    public final CustomStateTextView emptyText;

    public final CustomListView payouts;

    public final ProgressPanel progressPanel;

    /**
     * The refresh layout has its own field apart from root, so refresh handling reaches it
     * directly.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are stored as given; a null argument stays null in its field.
     */
    public PayoutHistoryBinding(LinearLayout root, CustomStateTextView emptyText, CustomListView payouts, ProgressPanel progressPanel, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.emptyText = emptyText;
        this.payouts = payouts;
        this.progressPanel = progressPanel;
        this.refreshLayout = refreshLayout;
    }
}
