/*
 * Each execute launches the operation activity with a fresh card-order operation and an empty
 * aspect array.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.card.OrderCardOperation;

/**
 * Action that starts the card-order operation screen; it is always available.
 */
public final class OrderCardAction implements Action2 {
    public final Context context;

    public OrderCardAction(Context context) {
        // Failing here with a NullPointerException keeps a null context from surfacing later, at
        // launch.
        Preconditions.checkNotNull(context, "Context must be not null");
        this.context = context;
    }

    @Override
    public void execute() {
        AspectExecuteOperationActivity.Launcher.launch(context, OrderCardOperation.create(), new Aspect[0]);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
