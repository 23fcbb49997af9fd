/*
 * One made or planned loan payment: a date, the total amount and its split into interest,
 * principal debt and commission, plus the principal still owed afterwards. All six values are
 * fixed in the constructor, and there are no setters. The constructor stores them as given and
 * does not check that interest, principal and commission add up to the amount.
 */
package ru.belnovia.dbo.client.protocol.loan;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

/**
 * Произведённый/планируемый платёж с указанием суммы, даты и частей: основной долг/ЧД/проценты.
 */
public class LoanPaymentItemMto {

    private LocalDateMto date;

    private double amount;

    private double interest;

    private double principalDebt;

    private double commission;

    private double remainingPrincipalDebt;

    public LoanPaymentItemMto(LocalDateMto date, double amount, double interest,
                              double principalDebt, double commission, double remainingPrincipalDebt) {
        this.date = date;
        this.amount = amount;
        this.interest = interest;
        this.principalDebt = principalDebt;
        this.commission = commission;
        this.remainingPrincipalDebt = remainingPrincipalDebt;
    }

    public double getAmount() {
        return amount;
    }

    public double getCommission() {
        return commission;
    }

    public LocalDateMto getDate() {
        return date;
    }

    public double getInterest() {
        return interest;
    }

    public double getPrincipalDebt() {
        return principalDebt;
    }

    public double getRemainingPrincipalDebt() {
        return remainingPrincipalDebt;
    }
}
