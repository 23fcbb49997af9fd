package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.history.TransactionHistoryItemMto;
import ru.belnovia.dbo.client.protocol.payment.basket.AddTransactionToPaymentBasketOperation;

public final class AddTransactionToBasketAction implements Action2 {

    public final Context context;
    public final TransactionHistoryItemMto transaction;

    public AddTransactionToBasketAction(Context context, TransactionHistoryItemMto transaction) {
        super();
        NullGuards.checkParam("context", context);
        NullGuards.checkParam("transaction", transaction);

        this.context = context;
        this.transaction = transaction;
    }

    @Override
    public void execute() {
        int initFlag = AspectExecuteOperationActivity.INIT_FLAG;

        String id = this.transaction.getId();
        OperationInvocation invocation = AddTransactionToPaymentBasketOperation.create(id);
        NullGuards.checkValue("create(...)", invocation);

        Aspect[] aspects = ViewFinder.appendRateApp();
        NullGuards.checkValue("rate(...)", aspects);

        AspectExecuteOperationActivity.Launcher.launch(this.context, invocation, aspects);
    }

    @Override
    public boolean isAvailable() {
        return this.transaction.isAddableToPaymentBasket();
    }
}
