/*
 * Turns auto-payment details screen events into navigation actions run by the inherited navigator
 * against the fragment. An error sends an ErrorDisplayAction carrying the exception, and
 * navigateUp sends the shared NavigateUpAction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsFragment;

public final class AutopaymentDetailsErrorHandler extends NavigatingViewState<AutoPaymentDetailsFragment> implements AutoPaymentDetailsActions {
    @Override
    public final void onError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        ErrorDisplayAction action = new ErrorDisplayAction(exception);
        navigator.navigate(action);
    }

    @Override
    public final void navigateUp() {
        NavigateUpAction action = NavigateUpAction.INSTANCE;
        navigator.navigate(action);
    }
}
