/*
 * Holds views that were found elsewhere. The constructor only stores them and does no lookup or
 * null check, so every reference is exactly what the caller passed in.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.product.ProductActionsTab;
import ru.belnovia.dbo.client.android.ui.product.loan.LoanDetailsTab;
import ru.belnovia.dbo.client.android.ui.product.loan.LoanSummaryView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Binding of the loan details layout: the summary header, the details and actions tabs, the
 * status text shown instead of the data, the progress panel and pull-to-refresh.
 */
public final class LoanBinding {

    public final LinearLayout root;

    public final ProductActionsTab actionsTab;

    public final LoanSummaryView summaryView;

    public final LoanDetailsTab detailsTab;

    public final LinearLayout statusContainer;

    public final CustomStateTextView statusText;

    public final ProgressPanel progressPanel;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Each argument is stored as given, null included, in the same order as the fields.
     */
    public LoanBinding(LinearLayout root, ProductActionsTab actionsTab, LoanSummaryView summaryView,
            LoanDetailsTab detailsTab, LinearLayout statusContainer, CustomStateTextView statusText,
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

    /**
     * Returns the same object as the root field, typed as LinearLayout.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
