/*
 * Holds the ids of a basket and of one of its operations, both checked non-null at construction.
 * execute turns them into an operation invocation and starts the operation screen for a result,
 * under the request code kept by the superclass.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.payment.basket.EditPaymentBasketOperationOperation;

/**
 * Launches the operation that edits a single operation of a payment basket.
 */
public final class BasketOperationTask extends ActivityResultHandler {

    public final String basketId;
    public final String operationId;

    public BasketOperationTask(String basketId, String operationId) {
        super(2131558817);
        // The Kotlin runtime checks throw NullPointerException naming the parameter, so a null id
        // fails here and not later in execute.
        Intrinsics.checkNotNullParameter(basketId, "basketId");
        Intrinsics.checkNotNullParameter(operationId, "operationId");
        this.basketId = basketId;
        this.operationId = operationId;
    }

    @Override
    public void execute() {
        Number num = this.requestCode;

        // Without a request code nothing is launched.
        if (num != null) {
            OperationInvocation invocation = EditPaymentBasketOperationOperation.create(basketId, operationId);
            // Throws if create returned null, before anything is launched.
            Intrinsics.checkNotNullExpressionValue(invocation, "create(...)");
            // The result comes back under the stored request code.
            AspectExecuteOperationActivity.Launcher.launchForResult(
                    this.owner, invocation, num.intValue(), new Aspect[0]);
        }
    }
}
