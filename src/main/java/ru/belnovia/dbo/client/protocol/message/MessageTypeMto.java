package ru.belnovia.dbo.client.protocol.message;

/**
 * Message kinds: payment results, account and card movements, advertising, external links and SBP
 * payments. OTHER covers anything not listed.
 */
public enum MessageTypeMto {
    /**
     * Оплачено
     */
    PAID,
    /**
     * Платеж отменен
     */
    CANCELED,
    /**
     * Погашение кредита
     */
    LOAN_PAYMENT,
    /**
     * Поступление на счет
     */
    ACCOUNT_DEPOSIT,
    /**
     * Списание со счета
     */
    ACCOUNT_WITHDRAW,
    /**
     * Перевод на карту
     */
    CARD_TRANSFER,
    /**
     * Недостаток средств на счете
     */
    INSUFFICIENT_FUNDS,
    /**
     * Поступление на карточный счет
     */
    CARD_ACCOUNT_DEPOSIT,
    /**
     * Реклама
     */
    ADVERTISEMENT,
    /**
     * Внешняя ссылка
     */
    EXTERNAL_LINK,
    /**
     * Оплата по СБП
     */
    SBP,
    /**
     * Иное
     */
    OTHER
}
