/*
 * Holds a sum and its currency as a mutable serializable value, with equality and hashing over
 * both fields and a fixed-width text form.
 */
package com.welrotec.dbo.client.protocol;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import java.io.Serializable;

/**
 * Описывает сумму операции.
 */
public class AmountMto implements Serializable {

    private double sum;
    private CurrencyMto currency;

    public AmountMto() {
    }

    /**
     * Copies sum but shares the same currency object rather than cloning it. A null source throws
     * NullPointerException.
     */
    public AmountMto(AmountMto amount) {
        if (amount == null) {
            throw new NullPointerException("Argument 'amount' must not be null.");
        }
        this.sum = amount.getSum();
        this.currency = amount.getCurrency();
    }

    public AmountMto(double sum, CurrencyMto currency) {
        this.sum = sum;
        this.currency = currency;
    }

    /**
     * Возвращает валюту, в которой указано значение.
     *
     * @return Валюта.
     */
    public CurrencyMto getCurrency() {
        return currency;
    }

    /**
     * Возвращает значение суммы операции.
     *
     * @return - значение суммы.
     */
    public double getSum() {
        return sum;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit pattern of sum into an int by XOR of its halves, so 0.0 and -0.0 hash
        // differently, matching Double.compare in equals. Currency must be non-null here.
        long temp = Double.doubleToLongBits(sum);
        int result = (int) (temp ^ (temp >>> 32));
        result = 31 * result + currency.hashCode();
        return result;
    }

    public void setCurrency(CurrencyMto currency) {
        this.currency = currency;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a DatedAmountMto never equals a plain AmountMto with the
        // same sum and currency.
        if (o == null || getClass() != o.getClass()) return false;

        AmountMto that = (AmountMto) o;

        return Double.compare(that.sum, sum) == 0 && currency.equals(that.currency);

    }

    @Override
    public String toString() {
        // Right-aligns sum in ten characters with two decimals in the default locale, so 1234.5
        // becomes "   1234.50", then a space and the currency's toString.
        return String.format("%10.2f %s", sum, currency);
    }
}
