package ru.belnovia.dbo.client.protocol.securitypaper;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

/**
 * Дата выплаты и сумма купона по облигации
 * 
 */
public class CouponMto {

    /**
     * Дата следующей выплаты купона
     */
    private LocalDateMto date;
    
    /**
     * Предполагаемая сумма купона по итогам его выплаты
     */
    private double amount;

    /**
     * No-argument constructor followed by setters; until set, the date is null and the amount is
     * 0.0.
     */
    public CouponMto() {
        super();
    }

    public double getAmount() {
        return amount;
    }

    public LocalDateMto getDate() {
        return date;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDate(LocalDateMto date) {
        this.date = date;
    }

    /**
     * Fills both fields at once; the amount is a plain double, so 0.0 cannot be told apart from an
     * unset value.
     */
    public CouponMto(LocalDateMto date, double amount) {
        super();
        this.date = date;
        this.amount = amount;
    }
}
