package com.welrotec.dbo.client.protocol.currency;

import java.util.Date;

/**
 * Курс с указанием цены покупки и продажи на момент времени.
 */
public class CurrencyTimedRateMto {

    /**
     * The getter and setter javadoc state that this timestamp is in UTC.
     */
    private Date timestamp;
    private double buy;
    private double sell;

    public CurrencyTimedRateMto() {
    }

    /**
     * Buy and sell are primitive doubles, so a missing value reads as 0.0, not null.
     */
    public CurrencyTimedRateMto(Date timestamp, double buy, double sell) {
        this.timestamp = timestamp;
        this.buy = buy;
        this.sell = sell;
    }

    /**
     * Возвращает цену покупки.
     *
     * @return - цена покупки.
     */
    public double getBuy() {
        return buy;
    }

    /**
     * Возвращает цену продажи.
     *
     * @return - цена продажи.
     */
    public double getSell() {
        return sell;
    }

    /**
     * Возвращает метку времени (UTC).
     *
     * @return - метка времени (UTC).
     */
    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * Устанавливает цену покупки.
     *
     * @param buy цена покупки.
     */
    public void setBuy(double buy) {
        this.buy = buy;
    }

    /**
     * Устанавливает цену продажи.
     *
     * @param sell цена продажи.
     */
    public void setSell(double sell) {
        this.sell = sell;
    }

    /**
     * Устанавливает метку времени (UTC).
     *
     * @param timestamp метка времени (UTC).
     */
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
