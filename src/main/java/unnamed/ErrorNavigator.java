package unnamed;

import ru.belnovia.dbo.client.android.ui.paymentbasket.addoperation.PaymentBasketAddOperationFragment;

/**
 * Hands the exception to the fragment as a navigation command; AddOperationErrorNavigation does the actual
 * reporting.
 */
public final class ErrorNavigator extends NavigatorBase<PaymentBasketAddOperationFragment> implements ErrorHandler {
    @Override // unnamed.ErrorHandler
    public final void onException(Throwable th) {
        Intrinsics.checkNotNullParameter("exception", th);
        this.commands.navigate(new AddOperationErrorNavigation(th));
    }
}
