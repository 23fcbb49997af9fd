/*
 * Swipe-to-refresh handler that reloads the card list by calling the picker activity's loadCards
 * each time the user pulls to refresh.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionCardPickerActivity;

public final class LoyaltyCardPickerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LoyaltyTransactionCardPickerActivity activity;

    public LoyaltyCardPickerRefreshListener(LoyaltyTransactionCardPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        String tag = LoyaltyTransactionCardPickerActivity.EXTRA_CARD_KEY;
        activity.loadCards();
    }
}
