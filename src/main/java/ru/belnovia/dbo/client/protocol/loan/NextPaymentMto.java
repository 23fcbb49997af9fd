/*
 * Amount and date of the upcoming loan payment, both set once in the constructor and only read
 * afterwards; the date is held by reference.
 */
package ru.belnovia.dbo.client.protocol.loan;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

/**
 * Следующий платёж
 */
public class NextPaymentMto {

    private double amount;

    private LocalDateMto date;

    public NextPaymentMto(double amount, LocalDateMto date) {
        this.amount = amount;
        this.date = date;
    }

    public double getAmount() {
        return amount;
    }

    public LocalDateMto getDate() {
        return date;
    }

}
