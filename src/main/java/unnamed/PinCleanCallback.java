package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.login.token.CreatePinStepForm;
import ru.belnovia.dbo.client.android.ui.pin.indicator.PinCleanListener;

/**
 * Forwards the pin indicator's clean event to the form, always passing true.
 */
public final class PinCleanCallback implements PinCleanListener {
   public final CreatePinStepForm form;

   public PinCleanCallback(CreatePinStepForm form) {
      this.form = form;
   }

   @Override
   public final void onClean() {
      this.form.onPinCleaned(true);
   }
}
