/*
 * Activity-result task that deletes one operation from a payment basket. When a request code has
 * been assigned, it builds a delete-operations invocation for the basket and launches the
 * operation-execution activity for a result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.payment.basket.DeleteOperationsFromPaymentBasketOperation;
import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

public final class DeleteBasketOperationTask extends ActivityResultHandler {

    public final String basketId;
    public final String operationId;

    public DeleteBasketOperationTask(String basketId, String operationId) {
        // The integer goes to the parent constructor unchanged. basketId must be non-null, while
        // operationId is not checked here.
        super(2131558816);
        Intrinsics.checkNotNullParameter(basketId, "basketId");
        this.basketId = basketId;
        this.operationId = operationId;
    }

    @Override
    public void execute() {
        Number num = this.requestCode;

        // With no request code, nothing is launched and the call does nothing.
        if (num != null) {
            int intValue = num.intValue();
            Entity owner = this.owner;
            // The single operation id is wrapped in a one-element array, so each task deletes
            // exactly one operation.
            StringsMto stringsMto =
                    new StringsMto(
                            new String[]{this.operationId});
            OperationInvocation invocation = DeleteOperationsFromPaymentBasketOperation.create(basketId, stringsMto);
            Intrinsics.checkNotNullExpressionValue(invocation, "create(...)");
            // An empty aspect array is passed, so the launcher receives no aspects.
            Aspect[] aspects =
                    new Aspect[0];
            Intrinsics.checkNotNullExpressionValue(aspects, "rate(...)");
            // The result comes back under the stored request code.
            AspectExecuteOperationActivity.Launcher.launchForResult(
                    owner, invocation, intValue, aspects);
        }
    }
}
