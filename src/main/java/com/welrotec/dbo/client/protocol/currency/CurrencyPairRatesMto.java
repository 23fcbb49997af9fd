package com.welrotec.dbo.client.protocol.currency;

/**
 * Пара валют с историей роста или падения цены.
 */
public class CurrencyPairRatesMto {

    private CurrencyPairMto currencies;
    /**
     * Empty by default, so a new instance has no rate history instead of null; the setter and
     * constructor can still store null.
     */
    private CurrencyTimedRateMto[] rates = new CurrencyTimedRateMto[0];

    public CurrencyPairRatesMto() {
    }

    /**
     * The rate array is kept by reference, not copied.
     */
    public CurrencyPairRatesMto(CurrencyPairMto currencies, CurrencyTimedRateMto[] rates) {
        this.currencies = currencies;
        this.rates = rates;
    }

    /**
     * Возвращает пару валют.
     *
     * @return - пара валют.
     */
    public CurrencyPairMto getCurrencies() {
        return currencies;
    }

    /**
     * Возвращает историю изменения курсов.
     *
     * @return - история изменения курсов.
     */
    public CurrencyTimedRateMto[] getRates() {
        return rates;
    }

    /**
     * Устанавливает пару валют.
     *
     * @param currencies пара валют.
     */
    public void setCurrencies(CurrencyPairMto currencies) {
        this.currencies = currencies;
    }

    /**
     * Устанавливает историю изменения курсов.
     *
     * @param rates история изменения курсов.
     */
    public void setRates(CurrencyTimedRateMto[] rates) {
        this.rates = rates;
    }
}
