/*
 * An Action whose execute starts PayoutHistoryActivity from the held context, with accountId
 * passed through the launcher's put.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.product.securitypaper.payout.PayoutHistoryActivity;

/**
 * Opens the payout history of a securities account.
 */
public final class PayoutHistoryScreen implements Action {

    public final Context context;

    public final String accountId;

    public PayoutHistoryScreen(Context context, String accountId) {
        this.context = context;
        this.accountId = accountId;
    }

    @Override
    public void execute() {
        // A new launcher is built on each execute, so every run starts the activity again.
        new ActivityLauncher2(context, PayoutHistoryActivity.class).put(accountId).start();
    }
}
