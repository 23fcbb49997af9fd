/*
 * An action on one basket. Callers assign operationIds, and isAvailable reports whether any are
 * chosen. execute launches the delete operation using pendingResult and requestCode inherited from
 * ActivityResultHandler3.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.payment.basket.DeleteOperationsFromPaymentBasketOperation;
import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

/**
 * Launches the operation that deletes the chosen operations (operationIds) from a payment basket;
 * the result comes back under the registered request code.
 */
public final class DeleteOperationsAction extends ActivityResultHandler3 {
    public final String basketId;
    public List<String> operationIds;

    public DeleteOperationsAction(String basketId) {
        this.basketId = basketId;
        // Starts empty, so the action is unavailable until ids are assigned. The empty list is
        // immutable, so callers replace it rather than add to it.
        this.operationIds = Collections.emptyList();
    }

    @Override
    public final void execute() {
        // The ids are copied into an array when execute runs, so later changes to the list do not
        // affect an operation that has already launched.
        StringsMto ids = new StringsMto(this.operationIds.toArray(new String[0]));
        AspectExecuteOperationActivity.Launcher.launchForResult(this.pendingResult,
                DeleteOperationsFromPaymentBasketOperation.create(this.basketId, ids), this.requestCode, new Aspect[0]);
    }

    @Override
    public final boolean isAvailable() {
        return !this.operationIds.isEmpty();
    }
}
