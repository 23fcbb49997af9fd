package unnamed;

import ru.belnovia.dbo.client.android.ui.payments.autopayment.AutoPaymentsErrorCoroutine;

/**
 * Sends coroutine failures on to the auto-payment model's error coroutine.
 */
public final class AutoPaymentErrorHandler extends k0 implements FailureHandler {
    public final AutoPaymentModel owner;

    public AutoPaymentErrorHandler(AutoPaymentModel owner) {
        super(FailureHandler.Key.KEY);
        this.owner = owner;
    }

    @Override // unnamed.FailureHandler
    public final void onError(Events events, Throwable th) {
        AutoPaymentModel owner = this.owner;
        // The coroutine is launched in the owner's scope.
        CoroutineStarter.launchFrom(owner, new AutoPaymentsErrorCoroutine(owner, th, null));
    }
}
