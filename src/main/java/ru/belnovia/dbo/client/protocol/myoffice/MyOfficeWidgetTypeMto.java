package ru.belnovia.dbo.client.protocol.myoffice;

/**
 * Widget types of the personal office. Product widget types are also used as productType in
 * product settings.
 */
public enum MyOfficeWidgetTypeMto {
    /**
     * Персональный менеджер.
     */
    PERSONAL_MANAGER,
    /**
     * Акции
     */
    PROMOTIONS,
    /**
     * История операций
     */
    TRANSACTION_HISTORY,
    /**
     * Карты
     */
    CARDS,
    /**
     * Кредиты
     */
    LOANS,
    /**
     * Вклады
     */
    DEPOSITS,
    /**
     * Счета
     */
    ACCOUNTS,
    /**
     * Инвестиционные счета
     */
    INVESTMENTS,
    /**
     * Курсы валют
     */
    CURRENCY_RATES;
}
