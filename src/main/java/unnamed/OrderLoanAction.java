/*
 * Action that starts the loan-order operation. Execute launches AspectExecuteOperationActivity
 * with a newly created OrderLoanOperation and an empty aspect array, using the non-null context
 * given at construction. isAvailable always returns true, so the action is always offered.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.loan.OrderLoanOperation;

public final class OrderLoanAction implements Action2 {
    public final Context context;

    public OrderLoanAction(Context context) {
        Preconditions.checkNotNull(context, "Context must be not null");
        this.context = context;
    }

    @Override
    public void execute() {
        AspectExecuteOperationActivity.Launcher.launch(context, OrderLoanOperation.create(), new Aspect[0]);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
