/*
 * Acts as the pull-to-refresh listener for several list screens, and each refresh calls the reload
 * method of the screen it was built for. The target is typed as KeyEvent.Callback, which both
 * views and activities implement, so one class can hold either a custom view or an activity. The
 * branch chosen by actionId casts the target to its exact type, and a mismatch throws
 * ClassCastException during the refresh.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyTransactionCategoryPickerActivity;
import ru.belnovia.dbo.client.android.ui.discounts.DiscountsView;
import ru.belnovia.dbo.client.android.ui.history.TransactionsHistoryActivity;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.LoyaltyCategoryPickerActivity;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionEnrollmentPickerActivity;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionSourcePickerActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.RecipientsActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.filter.PaymentsFilterActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.search.FindRecipientsActivity;

public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    public RefreshListener2(final KeyEvent.Callback target, final int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        // actionId 0 and 1 pick the first two screens, 3 to 6 the filter pickers, 7 and 8 the recipient screens; any other value is
        // taken as the transaction history screen.
        switch(actionId) {
            // Reloads the promotions shown in the discounts view.
            case 0 -> {
                final var discountsView = (DiscountsView) target;
                discountsView.loadPromotions();
            }
            case 1 -> {
                String TRANSACTION_CATEGORY_KEY = LoyaltyTransactionCategoryPickerActivity.TRANSACTION_CATEGORY_KEY;
                final var activity = (LoyaltyTransactionCategoryPickerActivity) target;
                activity.loadCategories();
            }
            // Both product pickers refresh by loading their product lists again.
            case 3 -> {
                final var activity = (TransactionSourcePickerActivity) target;
                activity.loadProducts();
            }
            case 4 -> {
                final var activity = (TransactionEnrollmentPickerActivity) target;
                activity.loadProducts();
            }
            case 5 -> {
                final var activity = (LoyaltyCategoryPickerActivity) target;
                activity.loadCategories();
            }
            case 6 -> {
                final var activity = (PaymentsFilterActivity) target;
                activity.loadTags();
            }
            case 7 -> {
                final var activity = (RecipientsActivity) target;
                activity.loadCategory();
            }
            case 8 -> {
                final var activity = (FindRecipientsActivity) target;
                activity.loadSavedTags();
            }
            // Also covers actionId 2, which has no branch of its own; the history screen re-runs
            // its query by applying the criteria it already holds.
            default -> {
                final var activity = (TransactionsHistoryActivity) target;
                activity.applyCriteria(activity.criteriaHolder);
            }
        }
    }

    /**
     * Set once in the constructor, so a listener always refreshes the same screen.
     */
    public final int actionId;
    public final KeyEvent.Callback target;
}
