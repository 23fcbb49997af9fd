/*
 * Starts the basket editing operation for a result, through the pendingResult and requestCode held
 * by ActivityResultHandler3, with no aspects. isAvailable always returns true, so this action is
 * never withheld.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.payment.basket.EditPaymentBasketOperation;

/**
 * Launches the operation that edits a payment basket; the result comes back under the registered
 * request code.
 */
public final class EditPaymentBasketAction extends ActivityResultHandler3 {
    public final String basketId;

    public EditPaymentBasketAction(String basketId) {
        this.basketId = basketId;
    }

    @Override
    public final void execute() {
        AspectExecuteOperationActivity.Launcher.launchForResult(this.pendingResult,
                EditPaymentBasketOperation.create(this.basketId), this.requestCode, new Aspect[0]);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
