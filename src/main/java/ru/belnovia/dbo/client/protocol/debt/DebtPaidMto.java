/*
 * Holds one mutable value, the paid sum of a debt payment, set by the constructor and replaceable
 * through setSum.
 */
package ru.belnovia.dbo.client.protocol.debt;

/**
 * Документ оплаты задолженности
 */
public class DebtPaidMto {

    /**
     * Оплаченная сумма, в валюте задолженности.
     */
    private double sum;

    public DebtPaidMto(double sum) {
        this.sum = sum;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }
}
