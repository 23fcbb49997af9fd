/*
 * An Action that, when executed, calls activate on the activity's samsungPayClient.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.card.samsungpay.AddCardToSamsungPayActivity;

/**
 * Samsung Pay is installed but not set up: it is opened so the user can finish the setup.
 */
public final class SetupNotCompleteHandler implements Action {

    public final int kind;

    public final AddCardToSamsungPayActivity activity;

    public SetupNotCompleteHandler(int kind, AddCardToSamsungPayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        activity.samsungPayClient.activate();
    }
}
