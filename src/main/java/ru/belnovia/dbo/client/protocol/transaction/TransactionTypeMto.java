/*
 * Three transaction kinds, declared as plain constants carrying no extra data.
 */
package ru.belnovia.dbo.client.protocol.transaction;

public enum TransactionTypeMto
{
	PAYMENT,
	TRANSFER,
    SBP_OPERATION
}
