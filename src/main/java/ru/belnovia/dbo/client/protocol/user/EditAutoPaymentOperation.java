/*
 * Builds editAutoPayment invocations in two ways: from an existing auto payment id, or from a
 * TransactionHistoryItemMto placed under initialTransaction. Each invocation carries exactly one
 * of these two parameters, never both, so the receiver can tell which form was used by which key
 * is present.
 */
package ru.belnovia.dbo.client.protocol.user;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.protocol.history.TransactionHistoryItemMto;


public class EditAutoPaymentOperation
{
	public static final String ID = "editAutoPayment";

	public static final String AUTO_PAYMENT_ID = "autoPaymentId";
	public static final String INITIAL_TRANSACTION = "initialTransaction";

	public static OperationInvocation create(String autoPaymentId)
	{
		return OperationInvocation.builder(ID).parameter(AUTO_PAYMENT_ID, autoPaymentId).build();
	}

	public static OperationInvocation create(TransactionHistoryItemMto transaction)
	{
		return OperationInvocation.builder(ID)
				.parameter(INITIAL_TRANSACTION, transaction)
				.build();
	}
}
