/*
 * Groups a set of payment items with their totals; both are passed to the constructor and returned
 * as the same references.
 */
package ru.belnovia.dbo.client.protocol.loan;

/**
 * Платежи
 */
public class LoanPaymentMto {

    private LoanPaymentTotalsMto totals;

    private LoanPaymentItemMto[] payments;

    public LoanPaymentMto(LoanPaymentTotalsMto totals, LoanPaymentItemMto[] payments) {
        this.totals = totals;
        this.payments = payments;
    }

    public LoanPaymentItemMto[] getPayments() {
        return payments;
    }

    public LoanPaymentTotalsMto getTotals() {
        return totals;
    }
}
