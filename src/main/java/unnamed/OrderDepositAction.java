/*
 * Always available, and launches the deposit order flow with a new OrderDepositOperation and no
 * aspects.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.deposit.OrderDepositOperation;

public final class OrderDepositAction implements Action2 {

    public final Context context;

    public OrderDepositAction(Context context) {
        // Rejects a null context when the action is created rather than when it runs.
        Preconditions.checkNotNull(context, "Context must be not null");
        this.context = context;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void execute() {
        AspectExecuteOperationActivity.Launcher.launch(this.context, OrderDepositOperation.create(), new Aspect[0]);
    }
}
