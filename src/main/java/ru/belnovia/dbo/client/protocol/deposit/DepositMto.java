/*
 * Holds a client deposit as a data object. The id, name, currency and icon reference go to the
 * ProductMto constructor, while the account number, balance, accrued interest and the credit and
 * withdrawal flags are filled in afterwards through setters. Until a setter runs, accountNumber
 * stays null, both amounts read 0.0 and both flags read false, so a reader cannot tell an unset
 * balance from a zero one.
 */
package ru.belnovia.dbo.client.protocol.deposit;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

import ru.belnovia.dbo.client.protocol.product.ProductMto;

/**
 * Вклад клиента.
 */
@SuppressWarnings({"UnusedDeclaration", "WeakerAccess", "unused"})
public class DepositMto extends ProductMto {
    /**
     * Номер счета вклада.
     */
    private String accountNumber;
    /**
     * Сумма.
     */
    private double balance;
    /**
     * Признак возможности пополнения вклада.
     */
    private boolean creditable;
    /**
     * Текущая сумма начисленных процентов.
     */
    private double currentInterestAmount;
    /**
     * Признак возможности списания со вклада.
     */
    private boolean withdrawable;

    // Sets only the inherited fields, so the deposit-specific fields need separate setter calls
    // after construction.
    public DepositMto(String id, String name, CurrencyMto currency, ResourceReferenceMto iconReference) {
        super(id, name, currency, iconReference);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Возвращает текущую сумму начисленных процентов.
     */
    public double getCurrentInterestAmount() {
        return currentInterestAmount;
    }

    public boolean isCreditable() {
        return creditable;
    }

    public boolean isWithdrawable() {
        return withdrawable;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    // Stores the amount as a double with no rounding or range check, so a negative value is kept
    // as given.
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCreditable(boolean creditable) {
        this.creditable = creditable;
    }

    public void setCurrentInterestAmount(double currentInterestAmount) {
        this.currentInterestAmount = currentInterestAmount;
    }

    public void setWithdrawable(boolean withdrawable) {
        this.withdrawable = withdrawable;
    }
}
