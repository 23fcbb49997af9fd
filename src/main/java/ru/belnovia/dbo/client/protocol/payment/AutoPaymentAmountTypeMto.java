package ru.belnovia.dbo.client.protocol.payment;

/**
 * Тип суммы платежа регулярного платежа
 */
public enum AutoPaymentAmountTypeMto {

    /** Максимально возможная в рамках ограничений суммой счета */
    INVOICE_AMOUNT_LIMIT,

    /** Фиксированная сумма */
    FIXED_AMOUNT
}
