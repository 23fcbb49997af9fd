/*
 * An Action that, on execute, passes the activity held by its ErrorHandlerMapper to
 * AddCardToGooglePayActivity.showErrorAndFinish.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.card.googlepay.AddCardToGooglePayActivity;

public final class AddCardAction implements Action {
   public final AddCardToGooglePayActivity.ErrorHandlerMapper holder;
   @Override
   public final void execute() {
      AddCardToGooglePayActivity.showErrorAndFinish(this.holder.activity);
   }

   public AddCardAction(AddCardToGooglePayActivity.ErrorHandlerMapper errorHandlerMapper) {
      this.holder = errorHandlerMapper;
   }
}
