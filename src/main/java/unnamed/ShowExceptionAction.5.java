package unnamed;

import ru.belnovia.dbo.client.android.ui.paymentbasket.addoperation.PaymentBasketAddOperationFragment;

public final class ShowExceptionAction extends Lambda implements Converter4 {
    public final Throwable $exception;

    public ShowExceptionAction(Throwable exception) {
        super(1);
        this.$exception = exception;
    }

    @Override // unnamed.Converter4
    public final Object invoke(Object obj) {
        PaymentBasketAddOperationFragment navigate = (PaymentBasketAddOperationFragment) obj;
        Intrinsics.checkNotNullParameter("$this$navigate", navigate);
        Throwable exception = this.$exception;
        Intrinsics.checkNotNullParameter("exception", exception);
        FileStorage fileStorage = navigate.loader;
        // loader must be set before any exception arrives. If it is still null, this throws an
        // uninitialized-property error instead of dropping the exception.
        if (fileStorage != null) {
            fileStorage.reportError(exception);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exceptionDisplayer");
        throw null;
    }
}
