/*
 * Submits the PIN-creation step as soon as the PIN indicator reports a complete entry.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.login.token.CreatePinStepForm;
import ru.belnovia.dbo.client.android.ui.pin.indicator.PinCompletedListener;

public final class CreatePinCompletedListener implements PinCompletedListener {

    public final CreatePinStepForm step;

    public CreatePinCompletedListener(CreatePinStepForm createPinStepForm) {
        this.step = createPinStepForm;
    }

    @Override // ru.belnovia.dbo.client.android.ui.pin.indicator.PinCompletedListener
    public final void onPinCompleted(String str) {
        this.step.submitAction.execute();
    }
}
