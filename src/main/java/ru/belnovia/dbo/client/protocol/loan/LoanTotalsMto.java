package ru.belnovia.dbo.client.protocol.loan;

import com.welrotec.dbo.client.protocol.DatedAmountMto;

/**
 * Итоги по задолженностям кредитов
 */
public class LoanTotalsMto {

    /**
     * Сумма задолженности по всем кредитам
     */
    private double total;

    /**
     * Only total has a description; the class does not show how totalDue differs from it.
     */
    private double totalDue;

    /**
     * Ближайший платёж (по сумме и дате)
     */
    private DatedAmountMto nextPayment;

    /**
     * nextPayment may be null when there is no upcoming payment, because the constructor does not
     * check it.
     */
    public LoanTotalsMto(double total, double totalDue, DatedAmountMto nextPayment) {
        this.total = total;
        this.totalDue = totalDue;
        this.nextPayment = nextPayment;
    }

    public DatedAmountMto getNextPayment() {
        return nextPayment;
    }

    public double getTotal() {
        return total;
    }

    public double getTotalDue() {
        return totalDue;
    }
}
