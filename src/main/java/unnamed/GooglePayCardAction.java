/*
 * Action whose execute passes the held error-handler mapper's activity to a static helper that
 * shows the error and finishes that activity.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.card.googlepay.AddCardToGooglePayActivity;

public final class GooglePayCardAction implements Action {

	public final AddCardToGooglePayActivity.ErrorHandlerMapper parent;

	public GooglePayCardAction(AddCardToGooglePayActivity.ErrorHandlerMapper errorHandlerMapper) {
		parent = errorHandlerMapper;
	}

	@Override
	public final void execute() {
		AddCardToGooglePayActivity.showErrorAndFinish(parent.activity);
	}

}
