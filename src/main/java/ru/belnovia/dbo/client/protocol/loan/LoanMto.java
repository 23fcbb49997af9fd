/*
 * Loan product model: the id, name, default currency and icon go to the parent product through the
 * constructor, while the account number, card, due amount, next payment and status are filled in
 * afterwards through setters. Until a setter runs, the object fields stay null and the due amount
 * stays 0.0, so a zero due amount cannot be told apart from one that was never set.
 */
package ru.belnovia.dbo.client.protocol.loan;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

import ru.belnovia.dbo.client.protocol.product.ProductMto;

/**
 * Кредит
 */
public class LoanMto extends ProductMto {

    /**
     * Номер счёта
     */
    private String accountNumber;

    /**
     * Кредитная карта
     */
    private LoanCardMto card;

    /**
     * Сумма задолженности
     */
    private double dueAmount;

    /**
     * Следующий платёж
     */
    private NextPaymentMto nextPayment;

    /**
     * Статус (погашен/просрочен)
     */
    private LoanStatusMto status;

    /**
     * Only the inherited product fields are set here; callers must use the setters to supply the
     * loan-specific data.
     */
    public LoanMto(String id, String name, CurrencyMto defaultCurrency, ResourceReferenceMto iconReference) {
        super(id, name, defaultCurrency, iconReference);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public LoanCardMto getCard() {
        return card;
    }

    public double getDueAmount() {
        return dueAmount;
    }

    public NextPaymentMto getNextPayment() {
        return nextPayment;
    }

    public LoanStatusMto getStatus() {
        return status;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCard(LoanCardMto card) {
        this.card = card;
    }

    public void setDueAmount(double dueAmount) {
        this.dueAmount = dueAmount;
    }

    public void setNextPayment(NextPaymentMto nextPayment) {
        this.nextPayment = nextPayment;
    }

    public void setStatus(LoanStatusMto status) {
        this.status = status;
    }
}
