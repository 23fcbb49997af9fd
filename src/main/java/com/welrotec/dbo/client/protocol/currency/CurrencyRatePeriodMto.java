package com.welrotec.dbo.client.protocol.currency;

/**
 * Период актуальности обменного курса.
 */
public enum CurrencyRatePeriodMto {

    /**
     * Текущий.
     */
    LATEST,

    /**
     * Закрытие дня.
     */
    DAY
}
