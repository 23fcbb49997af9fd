package unnamed;

import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsFragment;

/**
 * Stateless, so a single shared instance serves every navigate-up request.
 */
public final class NavigateUpAction extends LambdaBase implements Converter4 {
    public static final NavigateUpAction INSTANCE = new NavigateUpAction(1);

    public NavigateUpAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        HostedFragment fragment = (AutoPaymentDetailsFragment) obj;
        Checks.checkParameterNotNull("$this$navigate", fragment);
        // Going up is routed through the host's back dispatcher, as a back press.
        fragment.requireHost().getBackDispatcher().onBackPressed();
        return UnitValue.INSTANCE;
    }
}
