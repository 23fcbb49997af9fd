/*
 * Totals over a list of payments: the overall sum and its principal, interest and commission
 * parts, plus the remaining principal debt. The values are fixed at construction and read back
 * unchanged. Nothing here computes them from the items, so keeping them consistent with the items
 * is up to whoever builds this object.
 */
package ru.belnovia.dbo.client.protocol.loan;

/**
 * Итоги по платежам(сумма выплат/основной долг/процентов)
 */
public class LoanPaymentTotalsMto {

    private double total;

    private double principalDebt;

    private double interest;

    private double commission;

    private double remainingPrincipalDebt;

    public LoanPaymentTotalsMto(double total, double principalDebt, double interest,
                                double commission, double remainingPrincipalDebt) {
        this.total = total;
        this.principalDebt = principalDebt;
        this.interest = interest;
        this.commission = commission;
        this.remainingPrincipalDebt = remainingPrincipalDebt;
    }

    public double getCommission() {
        return commission;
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

    public double getTotal() {
        return total;
    }
}
