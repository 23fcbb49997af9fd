package unnamed;

import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsFragment;

/**
 * Carries one error to the fragment for display.
 */
public final class ErrorDisplayAction extends LambdaBase implements Converter4 {
    public final Throwable exception;

    public ErrorDisplayAction(Throwable exception) {
        super(1);
        this.exception = exception;
    }

    @Override
    public final Object invoke(Object obj) {
        AutoPaymentDetailsFragment fragment = (AutoPaymentDetailsFragment) obj;
        Checks.checkParameterNotNull("$this$navigate", fragment);
        Throwable exception = this.exception;
        Checks.checkParameterNotNull("exception", exception);
        ExceptionDisplayer displayer = fragment.exceptionDisplayer;
        if (displayer != null) {
            displayer.display(exception);
            return UnitValue.INSTANCE;
        }
        // Reached only when the fragment's exceptionDisplayer was never set; this call always
        // throws, so the following throw is never hit.
        Checks.throwUninitializedProperty("exceptionDisplayer");
        throw null;
    }
}
