/*
 * Reacts to a completed PIN entry by running the change-card-PIN form's confirm command.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.operation.pin.card.ChangeCardPinStepForm;
import ru.belnovia.dbo.client.android.ui.pin.indicator.PinCompletedListener;

public final class PinCompletedHandler implements PinCompletedListener {
    
    public final ChangeCardPinStepForm form;

    public PinCompletedHandler(ChangeCardPinStepForm form) {
        this.form = form;
    }

    /**
     * The entered PIN string is ignored here; confirmation relies on state held by the form.
     */
    @Override
    public final void onPinCompleted(String it) {
        int stepIndex = ChangeCardPinStepForm.stepIndex;
        ChangeCardPinStepForm form = this.form;
        // This throws if the handler was built with a null form.
        Intrinsics.checkNotNullParameter(form, "this$0");
        form.confirmCommand.execute();
    }

}
