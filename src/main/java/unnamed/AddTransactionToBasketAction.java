/*
 * Wraps one transaction-history item as an action that, when run, opens the operation screen for
 * adding that transaction to the payment basket, with the aspects from ViewFinder.appendRateApp
 * attached. isAvailable only reports the item's own addable flag. execute does not check that
 * flag, so a caller has to check isAvailable first when it matters.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.history.TransactionHistoryItemMto;
import ru.belnovia.dbo.client.protocol.payment.basket.AddTransactionToPaymentBasketOperation;

public final class AddTransactionToBasketAction implements Action2 {

    public final Context context;
    public final TransactionHistoryItemMto transaction;

    public AddTransactionToBasketAction(Context context, TransactionHistoryItemMto transaction) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(transaction, "transaction");

        this.context = context;
        this.transaction = transaction;
    }

    @Override
    public void execute() {
        // Only the item's id goes into the invocation; no other part of the item is passed to the
        // operation.
        String id = this.transaction.getId();
        OperationInvocation invocation = AddTransactionToPaymentBasketOperation.create(id);
        Intrinsics.checkNotNullExpressionValue(invocation, "create(...)");

        Aspect[] aspects = ViewFinder.appendRateApp();
        Intrinsics.checkNotNullExpressionValue(aspects, "rate(...)");

        AspectExecuteOperationActivity.Launcher.launch(this.context, invocation, aspects);
    }

    @Override
    public boolean isAvailable() {
        return this.transaction.isAddableToPaymentBasket();
    }
}
