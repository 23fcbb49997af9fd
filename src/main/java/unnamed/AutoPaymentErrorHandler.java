/*
 * Turns an uncaught coroutine exception into an error-handling coroutine: handleException ignores
 * the failing context and launches a new AutoPaymentsErrorCoroutine from the owning view model
 * through CoroutineLaunch.launchFrom, passing it the throwable.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ru.belnovia.dbo.client.android.ui.payments.autopayment.AutoPaymentsErrorCoroutine;

public final class AutoPaymentErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AutoPaymentsListViewModel owner;

    public AutoPaymentErrorHandler(AutoPaymentsListViewModel owner) {
        // Registering under CoroutineExceptionHandler.Key means this element takes the
        // exception-handler slot of any context it is added to.
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        AutoPaymentsListViewModel owner = this.owner;
        CoroutineLaunch.launchFrom(owner, new AutoPaymentsErrorCoroutine(owner, th, null));
    }
}
