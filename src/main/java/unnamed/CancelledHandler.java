/*
 * A one-step action: execute reaches the activity through the stored mapper's activity field and
 * closes it, showing no message.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.card.googlepay.AddCardToGooglePayActivity;

/**
 * Action that finishes the AddCardToGooglePayActivity that owns the error handler mapper.
 */
public final class CancelledHandler implements Action {
    public final AddCardToGooglePayActivity.ErrorHandlerMapper host;

    public CancelledHandler(AddCardToGooglePayActivity.ErrorHandlerMapper errorHandlerMapper) {
        this.host = errorHandlerMapper;
    }

    @Override
    public final void execute() {
        AddCardToGooglePayActivity.ErrorHandlerMapper errorHandlerMapper = this.host;
        int code = AddCardToGooglePayActivity.DEFAULT_CODE;
        // Nothing calls setResult here, so the caller receives whatever result the activity set
        // earlier, or RESULT_CANCELED if none was set.
        errorHandlerMapper.activity.finish();
    }
}
