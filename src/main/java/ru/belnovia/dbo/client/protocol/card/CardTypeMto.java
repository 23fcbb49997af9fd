/*
 * Card kinds: debit, debit with overdraft, or credit.
 */
package ru.belnovia.dbo.client.protocol.card;

public enum CardTypeMto {
    DEBIT,
    DEBIT_OVERDRAFT,
    CREDIT
}
