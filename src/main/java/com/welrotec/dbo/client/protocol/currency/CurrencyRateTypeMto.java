package com.welrotec.dbo.client.protocol.currency;

/**
 * Тип обменного курса.
 */
public enum CurrencyRateTypeMto {

    /**
     * Курс Центрального банка России на дату.
     */
    CENTRAL_BANK,

    /**
     * Курс банка по частным операциям.
     */
    BANK,

    /**
     * Курс ММВБ на дату.
     */
    MOEX
}
