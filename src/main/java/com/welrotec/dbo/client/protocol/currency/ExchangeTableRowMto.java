package com.welrotec.dbo.client.protocol.currency;

/**
 * Строка таблицы котировок.
 */
public class ExchangeTableRowMto {

    /**
     * All rate values are boxed Double, so null can mean a value that is absent for this rate
     * type, unlike the primitive doubles in CurrencyTimedRateMto.
     */
    private CurrencyRateTypeMto type;
    private CurrencyMto currency;
    private Double buy;
    private Double buyDelta;
    private Double sell;
    private Double sellDelta;
    private Double central;
    private Double centralDelta;

    public ExchangeTableRowMto() {
    }

    /**
     * Creates a row with only the currency set; the type and every price and delta stay null until
     * their setters are called.
     */
    public ExchangeTableRowMto(CurrencyMto currency) {
        this.currency = currency;
    }

    /**
     * Argument order matters: each price is directly followed by its delta, as buy, buyDelta,
     * sell, sellDelta, central, centralDelta.
     */
    public ExchangeTableRowMto(CurrencyRateTypeMto type, CurrencyMto currency, Double buy, Double buyDelta, Double sell, Double sellDelta, Double central, Double centralDelta) {
        this.type = type;
        this.currency = currency;
        this.buy = buy;
        this.buyDelta = buyDelta;
        this.sell = sell;
        this.sellDelta = sellDelta;
        this.central = central;
        this.centralDelta = centralDelta;
    }

    /**
     * Возвращает цену покупки
     *
     * @return - цена покупки
     */
    public Double getBuy() {
        // Can be null; unboxing it into a double throws NullPointerException.
        return buy;
    }

    /**
     * Возвращает значение - на сколько изменилась цена покупки по сравнению с предыдущим установленным котированием типа {@link #type}
     *
     * @return - значение на сколько изменилась цена покупки по сравнению с предыдущим установленным котированием типа {@link #type}
     */
    public Double getBuyDelta() {
        // The change from the previous quote of the same type, for example 92.10 now and 91.85
        // before gives 0.25. It can be null.
        return buyDelta;
    }

    /**
     * Возвращает значение центрального банка
     *
     * @return - значение центрального банка
     */
    public Double getCentral() {
        // Can be null when the row carries no central bank value.
        return central;
    }

    /**
     * Возвращает значение корректировки цены центрального банка по отношению к текущим котировкам типа {@link #type}
     *
     * @return - значение корректировки цены центрального банка по отношению к текущим котировкам типа {@link #type}
     */
    public Double getCentralDelta() {
        // Can be null; unboxing it without a check throws NullPointerException.
        return centralDelta;
    }

    /**
     * Возвращает валюту из строки
     *
     * @return валюта
     */
    public CurrencyMto getCurrency() {
        return currency;
    }

    /**
     * Возвращает значеие продажи
     *
     * @return - значеие продажи
     */
    public Double getSell() {
        return sell;
    }

    /**
     * Возвращает - на сколько изменилось зачение цены продаж по сравнению с предыдущим рассчитанным
     *
     * @return - на сколько изменилось зачение цены продаж по сравнению с предыдущим рассчитанным
     */
    public Double getSellDelta() {
        // Can be null, like the other deltas.
        return sellDelta;
    }

    /**
     * Возвращает тип котирования
     *
     * @return - тип котирования
     */
    public CurrencyRateTypeMto getType() {
        return type;
    }

    public void setBuy(Double buy) {
        this.buy = buy;
    }

    public void setBuyDelta(Double buyDelta) {
        this.buyDelta = buyDelta;
    }

    public void setCentral(Double central) {
        this.central = central;
    }

    public void setCentralDelta(Double centralDelta) {
        this.centralDelta = centralDelta;
    }

    public void setCurrency(CurrencyMto currency) {
        this.currency = currency;
    }

    public void setSell(Double sell) {
        this.sell = sell;
    }

    public void setSellDelta(Double sellDelta) {
        this.sellDelta = sellDelta;
    }

    public void setType(CurrencyRateTypeMto type) {
        this.type = type;
    }
}
