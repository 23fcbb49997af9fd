/*
 * An action that is always available; executing it opens the operation screen for a brokerage
 * account order, with no extra aspects.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.account.OrderBrokerageAccountOperation;

public final class OrderBrokerageAction
implements Action2
{
    public final Context context;

    public OrderBrokerageAction( Context _context )
    {
        // Checked at construction, so execute always has a non-null context to launch with.
        Preconditions.checkNotNull( _context, "Context must be not null" );
        context = _context;
    }

    @Override
    public final boolean isAvailable()
    { return true; }

    @Override
    public final void execute()
    {
        AspectExecuteOperationActivity.Launcher.launch(
            context,
            OrderBrokerageAccountOperation.create(),
            new Aspect[0]
        );
    }
}
