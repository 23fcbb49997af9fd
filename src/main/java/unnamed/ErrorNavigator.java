package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.paymentbasket.addoperation.PaymentBasketAddOperationFragment;

/**
 * Hands the exception to the fragment as a navigation command; AddOperationErrorNavigation does the actual
 * reporting.
 */
public final class ErrorNavigator extends NavigatingViewState<PaymentBasketAddOperationFragment> implements ErrorHandler {
    @Override // unnamed.ErrorHandler
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        this.navigator.navigate(new AddOperationErrorNavigation(th));
    }
}
