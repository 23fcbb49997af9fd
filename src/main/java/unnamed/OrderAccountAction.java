package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.account.OrderAccountOperation;

/**
 * Action that starts the account-order operation screen; it is always available.
 */
public final class OrderAccountAction implements Action2 {
    public final Context context;

    public OrderAccountAction(Context context) {
        Preconditions.checkNotNull(context, "Context must be not null");
        this.context = context;
    }

    @Override
    public void execute() {
        AspectExecuteOperationActivity.Launcher.launch(context, OrderAccountOperation.create(), new Aspect[0]);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
