/*
 * Carries an array of transaction ids for a claim request, kept and returned as the same
 * reference.
 */
package ru.belnovia.dbo.client.protocol.transaction;

public class ClaimTransactionListRequest
{
	private String[] transactionIds;

	public ClaimTransactionListRequest(String[] transactionIds)
	{
		this.transactionIds = transactionIds;
	}

	public String[] getTransactionIds()
	{
		return transactionIds;
	}
}
