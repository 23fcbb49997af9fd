package com.welrotec.dbo.client.protocol;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import java.util.Date;

/**
 * Сумма операции с указанием валюты, а также даты и времени операции.
 */
public class DatedAmountMto extends AmountMto {

    /**
     * Not part of equals or hashCode, which are inherited from AmountMto. Both compare by exact
     * class, so two dated amounts with different dates but the same sum and currency are equal.
     */
    private Date date;

    public DatedAmountMto() {
    }

    public DatedAmountMto(double sum, CurrencyMto currency, Date date) {
        super(sum, currency);
        this.date = date;
    }

    /**
     * Возвращает дату и время операции.
     *
     * @return Дата и время операции или <code>null</code>, если отсутствует.
     */
    public Date getDate() {
        return date;
    }

    /**
     * Устанавливает дату и время операции.
     *
     * @param date дата и время операции.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // The sum is printed unformatted here, unlike the two-decimal format in AmountMto.
        return "DatedAmountMto{" +
                "sum=" + getSum() +
                ", currency='" + getCurrency() + '\'' +
                ", date=" + date +
                '}';
    }
}
