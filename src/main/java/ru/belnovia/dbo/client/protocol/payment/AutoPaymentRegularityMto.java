package ru.belnovia.dbo.client.protocol.payment;

/**
 * Периодичность выполнения регулярных платежей.
 */
public enum AutoPaymentRegularityMto {
    /**
     * The order of these constants fixes their ordinal values, so do not reorder them if ordinals
     * are relied on.
     */
    DAILY, WEEKLY, MONTHLY
}
