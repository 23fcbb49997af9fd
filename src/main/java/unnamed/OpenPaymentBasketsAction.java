/*
 * Action that opens PaymentBasketsActivity from the stored context through ActivityLauncher2, and
 * reports itself as always available.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPaymentBasketsAction implements Action2 {

    public final Context context;

    public OpenPaymentBasketsAction(Context context) {
        // The context must be non-null; it is checked here and again each time the action
        // executes.
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    @Override
    public final void execute() {
        int i = PaymentBasketsActivity.REQUEST_CODE;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        new ActivityLauncher2(context, PaymentBasketsActivity.class).start();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
