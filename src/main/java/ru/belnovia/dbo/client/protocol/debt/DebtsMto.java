/*
 * Groups a total debt amount with the individual debts; totalAmount is supplied by the caller, not
 * computed from the array, and the array is stored and returned by reference.
 */
package ru.belnovia.dbo.client.protocol.debt;

import com.welrotec.dbo.client.protocol.AmountMto;

public class DebtsMto {

    /**
     * Общая сумма задолженности
     */
    private AmountMto totalAmount;

    /**
     * Задолженности
     */
    private DebtMto[] debts;

    public DebtsMto(AmountMto totalAmount, DebtMto[] debts) {
        this.totalAmount = totalAmount;
        this.debts = debts;
    }

    public DebtMto[] getDebts() {
        return debts;
    }

    public AmountMto getTotalAmount() {
        return totalAmount;
    }
}
