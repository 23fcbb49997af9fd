/*
 * An action that is always available; executing it creates an account-order operation invocation
 * and launches the operation screen with the stored context.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.account.OrderAccountOperation;

public final class AccountOrderAction implements Action2 {
    public final Context context;

    public AccountOrderAction(Context context) {
        // The context is required here because execute uses it later, long after construction.
        Preconditions.checkNotNull(context, "Context must be not null");
        this.context = context;
    }

    @Override // unnamed.Action2
    public final void execute() {
        OperationInvocation invocation = OrderAccountOperation.create();
        AspectExecuteOperationActivity.Launcher.launch(this.context, invocation, ViewFinder.appendRateApp());
    }

    @Override // unnamed.Action2
    public final boolean isAvailable() {
        return true;
    }
}
