/*
 * Offers repeating a past history item: execute builds a RepeatTransactionOperation invocation
 * from the item's id and launches AspectExecuteOperationActivity with it and the aspects from
 * ViewFinder.appendRateApp, while isAvailable says whether repeating is allowed.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.history.HistoryItemMto;
import ru.belnovia.dbo.client.protocol.history.TransactionHistoryItemMto;
import ru.belnovia.dbo.client.protocol.transaction.RepeatTransactionOperation;

public final class RepeatTransactionAction implements Action2 {

    public final HistoryItemMto transaction;
    public final Context context;

    public RepeatTransactionAction(final Context context, final HistoryItemMto transaction) {
        // Both arguments are required; a null fails here at construction rather than later in
        // execute.
        Preconditions.checkNotNull(context, "Context must be not null");
        Preconditions.checkNotNull(transaction, "Transaction must be not null");
        this.context = context;
        this.transaction = transaction;
    }

    @Override
    public void execute() {
        final OperationInvocation invocation = RepeatTransactionOperation.create(transaction.getId());
        final Aspect[] aspects = ViewFinder.appendRateApp();
        AspectExecuteOperationActivity.Launcher.launch(context, invocation, aspects);
    }

    @Override
    public boolean isAvailable() {
        // Only TransactionHistoryItemMto items can report true, and only when they allow
        // repeating; execute does not check this itself.
        if (this.transaction instanceof TransactionHistoryItemMto) {
            return ((TransactionHistoryItemMto) transaction).isRepeatingAvailable();
        }
        return false;
    }
}
