package unnamed;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.payment.basket.DeleteOperationsFromPaymentBasketOperation;
import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

/**
 * Launches the operation that deletes a single operation from a payment basket.
 */
public final class DeleteBasketOperationTask extends ActivityResultHandler {

    public final String basketId;
    public final String operationId;

    public DeleteBasketOperationTask(String basketId, String operationId) {
        super(2131558816);
        // Only the basket id is checked for null; the operation id may be null.
        Intrinsics.checkNotNullParameter("basketId", basketId);
        this.basketId = basketId;
        this.operationId = operationId;
    }

    @Override
    public void execute() {
        Number num = this.requestCode;

        // Without a request code nothing is launched.
        if (num != null) {
            int intValue = num.intValue();
            int i = AspectExecuteOperationActivity.DEFAULT_REQUEST_CODE;
            Entity owner = this.owner;
            StringsMto stringsMto =
                    new StringsMto(
                            new String[]{this.operationId});
            OperationInvocation invocation = DeleteOperationsFromPaymentBasketOperation.create(basketId, stringsMto);
            Intrinsics.checkNotNullExpressionValue("create(...)", invocation);
            Aspect[] aspects =
                    ViewFinder.rate();
            Intrinsics.checkNotNullExpressionValue("rate(...)", aspects);
            // The result comes back under the stored request code, with the aspects from
            // ViewFinder.rate().
            AspectExecuteOperationActivity.launcher.launchForResult(
                    owner, invocation, intValue, aspects);
        }
    }
}
