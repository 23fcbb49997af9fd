package unnamed;

import ru.belnovia.dbo.client.android.ui.payments.autopayment.AutoPaymentsListFragment;

public final class PaymentErrorHandler extends BasePresenter<AutoPaymentsListFragment> implements ExceptionHandler {
    @Override
    public final void handleError(Throwable exception) {
        Preconditions.checkNotNull("exception", exception);
        commands.navigate(new Converter4() {
            @Override
            public final Object convert(Object obj) {
                AutoPaymentsListFragment autoPaymentsListFragment = (AutoPaymentsListFragment) obj;
                Preconditions.checkNotNull("$this$navigate", autoPaymentsListFragment);
                Throwable exception2 = exception;
                Preconditions.checkNotNull("exception", exception2);
                FileStorage fileStorage = autoPaymentsListFragment.swipeHelper;
                if (fileStorage != null) {
                    fileStorage.show(exception2);
                    return yF0.a;
                }
                Preconditions.throwUninitialized("exceptionDisplayer");
                throw null;
            }
        });
    }
}
