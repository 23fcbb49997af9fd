/*
 * Builds an OperationInvocation with operation id getReceipt and the caller's transaction id as
 * its only parameter, transactionId.
 */
package ru.belnovia.dbo.client.protocol.transaction;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class GetTransactionReceiptOperation
{
	public static final String ID = "getReceipt";
	
	public static final String TRANSACTION_ID = "transactionId";

	public static OperationInvocation create(String transactionId)
	{
		return OperationInvocation.builder(ID).parameter(TRANSACTION_ID, transactionId).build();
	}

}
