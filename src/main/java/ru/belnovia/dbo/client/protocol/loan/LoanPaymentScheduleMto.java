/*
 * Payment schedule split into two lists of the same shape: payments already made and payments
 * still planned, each with its own totals.
 */
package ru.belnovia.dbo.client.protocol.loan;

/**
 * График платежей
 */
public class LoanPaymentScheduleMto {

    private LoanPaymentMto made;

    private LoanPaymentMto plan;

    public LoanPaymentScheduleMto(LoanPaymentMto made, LoanPaymentMto plan) {
        this.made = made;
        this.plan = plan;
    }

    public LoanPaymentMto getMade() {
        return made;
    }

    public LoanPaymentMto getPlan() {
        return plan;
    }
}
