/*
 * Operation that launches the payment-basket delete flow for one basket id and always reports
 * itself available.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.payment.basket.DeletePaymentBasketOperation;

public final class DeleteBasketOperation extends ActivityResultHandler3 {
    public final String basketId;

    public DeleteBasketOperation(Context context, String basketId) {
        // A null id fails here, at construction, rather than later at launch.
        Intrinsics.checkNotNullParameter(basketId, "basketId");
        this.basketId = basketId;
    }

    @Override
    public final void execute() {
        // Starts the operation activity for a result, using the inherited pending-result handle
        // and request code, with no aspects.
        AspectExecuteOperationActivity.Launcher.launchForResult(this.pendingResult, DeletePaymentBasketOperation.create(this.basketId), this.requestCode, new Aspect[0]);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
