package unnamed;

import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsFragment;

/**
 * Asks the baskets fragment to refresh its list each time it is invoked.
 */
public final class ListRefreshAction extends AbstractLambda implements Function0<Unit> {
    public final PaymentBasketsFragment listController;

    public ListRefreshAction(PaymentBasketsFragment paymentBasketsFragment) {
        super(0);
        this.listController = paymentBasketsFragment;
    }

    @Override // unnamed.Function0
    public final Unit invoke() {
        this.listController.refreshBaskets();
        return Unit.INSTANCE;
    }
}
