/*
 * A navigation lambda that, given the auto-payment details fragment, shows the stored exception
 * through the fragment's contentAdapter and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsFragment;

public final class ErrorDisplayAction extends Lambda implements Function1 {
    public final Throwable exception;

    public ErrorDisplayAction(Throwable exception) {
        super(1);
        this.exception = exception;
    }

    @Override
    public final Object invoke(Object obj) {
        AutoPaymentDetailsFragment fragment = (AutoPaymentDetailsFragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "$this$navigate");
        Throwable exception = this.exception;
        Intrinsics.checkNotNullParameter(exception, "exception");
        FileStorage displayer = fragment.contentAdapter;
        // When contentAdapter is still null, the Kotlin runtime throws an uninitialized-property
        // exception naming exceptionDisplayer, so the throw null after it is never reached.
        if (displayer != null) {
            displayer.showError(exception);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exceptionDisplayer");
        throw null;
    }
}
