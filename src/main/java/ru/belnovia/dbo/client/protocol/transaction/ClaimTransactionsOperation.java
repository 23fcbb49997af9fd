/*
 * Builds the claimTransactions OperationInvocation, putting the caller's StringsMto under the
 * transactionIds parameter rather than a plain String array.
 */
package ru.belnovia.dbo.client.protocol.transaction;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class ClaimTransactionsOperation
{
	public static final String ID = "claimTransactions";
	
	public static final String TRANSACTION_IDS = "transactionIds";

	public static OperationInvocation create(StringsMto transactionIds)
	{
		return OperationInvocation.builder(ID)
				.parameter(TRANSACTION_IDS, transactionIds)
				.build();
	}

}
