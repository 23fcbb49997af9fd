package ru.belnovia.dbo.client.protocol.securitypaper;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

/**
 * Дата и доля погашения номинала облигации
 * 
 */
public class RedemptionMto {

    /**
     * Дата выплаты следующей части суммы номинала
     */
    private LocalDateMto date;
    
    /**
     * Часть номинала в процентах, предполагаемая к выплате
     */
    private double percentage;

    /**
     * No-argument constructor; the percentage starts at 0.0 and the date at null.
     */
    public RedemptionMto() {
        super();
    }

    public LocalDateMto getDate() {
        return date;
    }

    /**
     * Percent of par value, for example 25.0 for a quarter of the par value.
     */
    public double getPercentage() {
        return percentage;
    }

    public void setDate(LocalDateMto date) {
        this.date = date;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    /**
     * Sets both fields at once; the percentage is not range-checked.
     */
    public RedemptionMto(LocalDateMto date, double percentage) {
        super();
        this.date = date;
        this.percentage = percentage;
    }
}
