/*
 * Kotlin lambda object that a fragment navigation runs with the fragment as receiver: it hands the
 * captured exception to the fragment's loader for display. The Intrinsics calls reproduce Kotlin's
 * null checks on the receiver and the exception.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.ui.paymentbasket.addoperation.PaymentBasketAddOperationFragment;

public final class AddOperationErrorNavigation extends Lambda implements Function1 {
    public final Throwable $exception;

    public AddOperationErrorNavigation(Throwable exception) {
        // Arity 1: the fragment is the only argument invoke receives.
        super(1);
        this.$exception = exception;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentBasketAddOperationFragment navigate = (PaymentBasketAddOperationFragment) obj;
        Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
        Throwable exception = this.$exception;
        Intrinsics.checkNotNullParameter(exception, "exception");
        FileStorage fileStorage = navigate.loader;
        // loader must be set before any exception arrives. If it is still null, this throws an
        // uninitialized-property error instead of dropping the exception.
        if (fileStorage != null) {
            fileStorage.showError(exception);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exceptionDisplayer");
        // Never reached, because the call above always throws; it only ends the method with a
        // terminating statement.
        throw null;
    }
}
