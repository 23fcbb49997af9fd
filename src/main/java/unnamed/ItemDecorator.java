/*
 * Turns each loyalty transaction into a click listener that, on click, starts
 * LoyaltyHistoryDetailsActivity from the clicked view's Context with the transaction put into the
 * launch.
 */
package unnamed;

import android.view.View;

import ru.belnovia.dbo.client.android.ui.cashback.history.LoyaltyHistoryDetailsActivity;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyTransactionMto;

/**
 * Click of a loyalty transaction row: opens the transaction's details.
 */
public final class ItemDecorator implements Converter<LoyaltyTransactionMto, View.OnClickListener> {

    @Override
    public final View.OnClickListener convert(LoyaltyTransactionMto transaction) {
        // The lambda captures its own transaction, so each row's listener opens that row's
        // transaction.
        return view -> {
            ActivityLauncher2 launcher = new ActivityLauncher2(view.getContext(), LoyaltyHistoryDetailsActivity.class);
            launcher.put(transaction);
            launcher.start();
        };
    }
}
