package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Типы ценной бумаги, которые можно использовать для фильтрации показываемого списка
 * 
 */
public enum SecurityPaperTypeMto {
    /**
     * Обыкновенные и привилегированные акции
     */
    STOCK,
    /**
     * Облигации
     */
    BOND,
    /**
     * Доли фондов ETF
     */
    ETF
}
