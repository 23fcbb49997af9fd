package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.deposit.OrderDepositOperation;

public final class OrderDepositAction implements ActionHandler {

    public final Context context;

    /**
     * Rejects a null context up front, because execute needs it to launch the screen.
     */
    public OrderDepositAction(Context context) {
        Preconditions2.checkNotNull(context, "Context must be not null");
        this.context = context;
    }

    @Override // unnamed.ActionHandler
    public final boolean isAvailable() {
        return true;
    }

    @Override // unnamed.ActionHandler
    public final void execute() {
        AspectExecuteOperationActivity.launcher.launch(this.context, OrderDepositOperation.create(), ViewFinder.operationOptions());
    }
}
