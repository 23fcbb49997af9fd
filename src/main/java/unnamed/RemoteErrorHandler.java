/*
 * Action that shows an error and closes the activity held by the mapper.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.card.googlepay.AddCardToGooglePayActivity;

/**
 * The bank's server failed: the error is shown and the screen closes.
 */
public final class RemoteErrorHandler implements Action {

    public final int kind;

    public final AddCardToGooglePayActivity.ErrorHandlerMapper parent;

    public RemoteErrorHandler(int kind, AddCardToGooglePayActivity.ErrorHandlerMapper parent) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public final void execute() {
        // The activity is read from the mapper when execute runs, not when the handler is built.
        // Every kind leads to this same call.
        AddCardToGooglePayActivity.showErrorAndFinish(parent.activity);
    }
}
