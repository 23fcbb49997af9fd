package unnamed;

import ru.belnovia.dbo.client.android.ui.product.card.googlepay.AddCardToGooglePayActivity;

/**
 * The user cancelled: the screen closes without a message.
 */
public final class CancelledHandler implements Action {

    public final AddCardToGooglePayActivity.ErrorHandlerMapper parent;

    public CancelledHandler(AddCardToGooglePayActivity.ErrorHandlerMapper parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        parent.activity.finish();
    }
}
