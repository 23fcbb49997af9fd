/*
 * Lists the currency codes an amount may carry, one constant per code.
 */
package com.welrotec.dbo.client.protocol.currency;

/**
 * Валюта суммы.
 */
public enum CurrencyMto {
    RUB,
    RUR,
    USD,
    EUR
}
