/*
 * Reacts to a swipe-to-refresh gesture by reloading the host screen, with refreshKind picking
 * which screen type the host is and which reload to run. Kinds 0 and 1 call the account or payout
 * loader. Any other kind resets a searchable value list's paging state and adapter before loading
 * its first page.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListSearchActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.payout.PayoutHistoryActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.filter.AccountsFilterActivity;
import ru.belnovia.dbo.client.android.ui.view.reloadable.ReloadableListView;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ConfigurationFragmentActivity activity;
    public final int refreshKind;
    /**
     * refreshKind must match the concrete class of activity, because onRefresh casts the host
     * according to the kind; a mismatch throws ClassCastException.
     */
    public ActivityRefreshListener(ConfigurationFragmentActivity activity, int refreshKind) {
        this.refreshKind = refreshKind;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        final ConfigurationFragmentActivity host = this.activity;
        switch (this.refreshKind) {
            case 0: {
                int i = AccountsFilterActivity.INITIAL_INDEX;
                ((AccountsFilterActivity) host).loadAccounts();
            }
            return;
            case 1: {
                PayoutHistoryActivity payoutHistoryActivity = (PayoutHistoryActivity) host;
                Intrinsics.checkNotNullParameter(payoutHistoryActivity, "this$0");
                payoutHistoryActivity.loadPayouts();
            }
            return;
            default: {
                // reset the paging state, drop the loaded items and load again
                ValueListSearchActivity valueListSearchActivity = (ValueListSearchActivity) host;
                ReloadableListView reloadableListView = valueListSearchActivity.binding.list;
                ReloadableListState state = reloadableListView.state;
                // state and state2 below read the same field of the same view, so these resets and
                // the cleared items are what the adapter rebuild sees.
                state.loadedCount = 0;
                state.hasMore = true;
                state.resetPending = true;
                state.loadError = false;
                reloadableListView.state.items.clear();
                ReloadableListView.WrapperAdapter wrapperAdapter = reloadableListView.wrapper;
                ReloadableListState state2 = reloadableListView.state;
                state2.requestInProgress = false;
                state2.awaitingData = false;
                // The rebuild uses the now-empty item list with the request and awaiting flags
                // cleared, so no stale rows or indicators remain.
                wrapperAdapter.setItems(wrapperAdapter.buildItems(state2.items, false));
                // Loading starts only after the adapter has been given the emptied list, so the
                // first page lands in a fresh, empty list.
                valueListSearchActivity.loadInitialItems();
            }
            return;
        }
    }
}
