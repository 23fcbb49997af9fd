/*
 * A function with no arguments that makes the payment basket details screen held in data navigate
 * back and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsFragment;

public final class ProviderCallable extends Lambda implements Function0 {
    public final Object $data;
    public final int $discriminator;

    public ProviderCallable(int i, Object obj) {
        super(0);
        this.$discriminator = i;
        this.$data = obj;
    }

    @Override
    public final Object invoke() {
        // The switch has only a default branch, so every discriminator value gives the same
        // result.
        switch (this.$discriminator) {
            default:
                ((PaymentBasketDetailsFragment) this.$data).navigateBack();
                return Unit.INSTANCE;
        }
    }
}
