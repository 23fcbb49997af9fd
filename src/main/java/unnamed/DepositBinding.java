/*
 * Holds the deposit details views as final fields. Each one is passed in by the caller, and no
 * lookup happens here. getRoot returns the ProgressPanel given as root. The summary view, the two
 * tabs, the status container and its text, the second progress panel and the refresh layout are
 * all exposed for the screen to drive directly.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.product.ProductActionsTab;
import ru.belnovia.dbo.client.android.ui.product.deposit.DepositDetailsTab;
import ru.belnovia.dbo.client.android.ui.product.deposit.DepositSummaryView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Binding of the deposit details layout: the summary header, the details and actions tabs, the
 * status text shown instead of the data, the progress panel and pull-to-refresh.
 */
public final class DepositBinding {

    public final ProgressPanel root;

    public final ProductActionsTab actionsTab;

    public final DepositSummaryView summaryView;

    public final DepositDetailsTab detailsTab;

    public final LinearLayout statusContainer;

    public final CustomStateTextView statusText;

    public final ProgressPanel progressPanel;

    public final SwipeRefreshLayout refreshLayout;

    public DepositBinding(ProgressPanel root, ProductActionsTab actionsTab, DepositSummaryView summaryView,
            DepositDetailsTab detailsTab, LinearLayout statusContainer, CustomStateTextView statusText,
            ProgressPanel progressPanel, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.actionsTab = actionsTab;
        this.summaryView = summaryView;
        this.detailsTab = detailsTab;
        this.statusContainer = statusContainer;
        this.statusText = statusText;
        this.progressPanel = progressPanel;
        this.refreshLayout = refreshLayout;
    }

    public ProgressPanel getRoot() {
        return root;
    }
}
