/*
 * Resets the entry form's PIN, passing true, whenever the PIN indicator reports that it was
 * cleaned.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.login.token.EnterPinStepForm;
import ru.belnovia.dbo.client.android.ui.pin.indicator.PinCleanListener;

public final class PinCleanHandler2 implements PinCleanListener {

    public PinCleanHandler2(final EnterPinStepForm form) {
        this.form = form;
    }

    @Override
    public final void onClean() {
        Logger2 LOGGER = EnterPinStepForm.LOGGER;
        form.resetPin(true);
    }

    public final EnterPinStepForm form;
}
