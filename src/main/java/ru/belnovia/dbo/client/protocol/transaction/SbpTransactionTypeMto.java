/*
 * The four kinds of Sbp transaction, as held in SbpTransactionInfoMto's sbpType.
 */
package ru.belnovia.dbo.client.protocol.transaction;

public enum SbpTransactionTypeMto {
	C2B,
	B2C,
	C2C_INCOMING,
	C2C_OUTGOING
}
