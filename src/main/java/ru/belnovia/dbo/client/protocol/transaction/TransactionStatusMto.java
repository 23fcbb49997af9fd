/*
 * Four transaction states, declared as plain constants with no extra data.
 */
package ru.belnovia.dbo.client.protocol.transaction;

public enum TransactionStatusMto {
	INPROCESS,
	COMPLETED,
	REVOKED,
	DECLINED
}
