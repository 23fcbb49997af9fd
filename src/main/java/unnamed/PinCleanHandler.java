/*
 * Re-enables PIN entry on the create-PIN step form when the PIN indicator reports that it has been
 * cleared.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.login.token.CreatePinStepForm;
import ru.belnovia.dbo.client.android.ui.pin.indicator.PinCleanListener;

/**
 * PIN clean listener adapter
 */
public final class PinCleanHandler implements PinCleanListener {
    public final CreatePinStepForm step;

    public PinCleanHandler(CreatePinStepForm step) {
        this.step = step;
    }

    @Override
    public final void onClean() {
        step.setPinEnabled(true);
    }
}
