package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Единица измерения цены от стоимости одной бумаги
 * 
 */
public enum PriceUnitMto {
    /**
     * Цены в валюте принимает значения 9.55, 0.01 и т.д.
     */
    CURRENCY,
    /**
     * Цены в процентах принимает значения 131.96% 103.01% и т.д.
     */
    PERCENT
}
