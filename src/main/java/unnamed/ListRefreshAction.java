/*
 * A zero-argument function that asks the held baskets fragment to refresh its baskets and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsFragment;

public final class ListRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final PaymentBasketsFragment listController;

    public ListRefreshAction(PaymentBasketsFragment paymentBasketsFragment) {
        // The arity is 0, matching Function0.
        super(0);
        this.listController = paymentBasketsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.listController.refreshBaskets();
        return Unit.INSTANCE;
    }
}
