/*
 * Forwards PIN entry completion to a ChangeCardPinStepForm: the entered string is ignored and the
 * form's nextHandler action is executed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.operation.pin.card.ChangeCardPinStepForm;
import ru.belnovia.dbo.client.android.ui.pin.indicator.PinCompletedListener;

public final class ChangeCardPinListener implements PinCompletedListener {
    public final ChangeCardPinStepForm form;

    public ChangeCardPinListener(ChangeCardPinStepForm changeCardPinStepForm) {
        this.form = changeCardPinStepForm;
    }

    @Override // ru.belnovia.dbo.client.android.ui.pin.indicator.PinCompletedListener
    public final void onPinCompleted(String it) {
        // The value read here is unused; reading a static field of ChangeCardPinStepForm makes
        // sure that class is initialized.
        int i = ChangeCardPinStepForm.clinitTrigger;
        ChangeCardPinStepForm this$0 = this.form;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Action nextHandler = this$0.nextHandler;
        if (nextHandler != null) {
            nextHandler.execute();
        } else {
            // An unset nextHandler raises an uninitialized-property exception instead of silently
            // skipping the step.
            Intrinsics.throwUninitializedPropertyAccessException("nextHandler");
            throw null;
        }
    }
}
