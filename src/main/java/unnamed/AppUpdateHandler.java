/*
 * An Action that, on execute, calls update on the samsungPayClient of the activity it was built
 * with.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.card.samsungpay.AddCardToSamsungPayActivity;

/**
 * Samsung Pay is too old for the request: its update page is opened.
 */
public final class AppUpdateHandler implements Action {

    public final AddCardToSamsungPayActivity activity;

    public AppUpdateHandler(AddCardToSamsungPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // The client field is read at execution, not at construction.
        activity.samsungPayClient.update();
    }
}
