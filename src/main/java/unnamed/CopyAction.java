/*
 * Action that opens the operation-execution screen with an invocation built from a history
 * transaction, plus the aspect array from ViewFinder. isAvailable limits the action to
 * transactions flagged as fixed or invoice auto-payments, so callers should check it before
 * calling execute. Context and transaction are fixed at construction and must be non-null.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.history.TransactionHistoryItemMto;
import ru.belnovia.dbo.client.protocol.user.EditAutoPaymentOperation;

public final class CopyAction implements Action2
{
	public final Context context;
	public final TransactionHistoryItemMto transaction;

	public CopyAction(Context context, TransactionHistoryItemMto transaction)
	{
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(transaction, "transaction");
		this.context = context;
		this.transaction = transaction;
	}

	@Override
	public final void execute()
	{
		int requestCode = AspectExecuteOperationActivity.REQUEST_CODE;
		// The invocation is derived from the stored transaction. The following check fails fast if
		// the factory returns null instead of failing inside the launcher.
		OperationInvocation invocation = EditAutoPaymentOperation.create(this.transaction);
		Intrinsics.checkNotNullExpressionValue(invocation, "create(...)");
		Aspect[] aspects = ViewFinder.appendRateApp();
		Intrinsics.checkNotNullExpressionValue(aspects, "rate(...)");
		AspectExecuteOperationActivity.Launcher.launch(this.context, invocation, aspects);
	}

	@Override
	public final boolean isAvailable()
	{
		// True if either auto-payment kind applies; any other transaction makes the action
		// unavailable.
		return (this.transaction.isFixedAutoPayment() || this.transaction.isInvoiceAutoPayment());
	}
}
