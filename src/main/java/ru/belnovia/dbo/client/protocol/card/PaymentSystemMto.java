/*
 * The fixed set of payment systems a CardMto can report.
 */
package ru.belnovia.dbo.client.protocol.card;

public enum PaymentSystemMto {
    VISA,
    MASTERCARD,
    MIR
}
