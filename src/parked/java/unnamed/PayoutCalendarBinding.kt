package unnamed

import android.widget.LinearLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welrotec.android.support.ui.ProgressPanel

import ru.belnovia.dbo.client.android.ui.view.CustomListView
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView

/**
 * The payout calendar screen's views: the header and empty texts, the coming and the past payouts
 * (each list in its own section), the progress and the pull-to-refresh.
 */
class PayoutCalendarBinding(
    val root: LinearLayout,
    val emptyText: CustomStateTextView,
    val headerText: CustomStateTextView,
    val nextPayoutsList: CustomListView,
    val nextPayoutsContainer: LinearLayout,
    val previousPayoutsList: CustomListView,
    val previousPayoutsContainer: LinearLayout,
    val progressPanel: ProgressPanel,
    val refreshLayout: SwipeRefreshLayout
)
