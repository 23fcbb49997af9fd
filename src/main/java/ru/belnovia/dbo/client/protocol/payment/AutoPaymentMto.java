package ru.belnovia.dbo.client.protocol.payment;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

/**
 * Регулярный платеж.
 */
public class AutoPaymentMto {

    /** Сумма фиксированного автоматического платежа
     * (или {@code null} в случае платежа на максимально возможную в рамках ограничений сумму
     * счета). */
    private Double amount;

    /** Тип суммы платежа регулярного платежа. */
    private AutoPaymentAmountTypeMto amountType;

    /** Валюта регулярного платежа. */
    private CurrencyMto currency;

    /** Идентификатор автоматического платежа. */
    private String id;

    /** Название транзакции в момент ее создания. */
    private String initialTransactionName;

    /** Дата последнего платежа. */
    private LocalDateMto lastPaymentDate;

    /** Название автоматического платежа. */
    private String name;

    /** Дата следующего платежа. */
    private LocalDateMto nextPaymentDate;

    /** Периодичность выполнения регулярных платежей. */
    private AutoPaymentRegularityMto paymentRegularity;

    /** Номер счета отправителя. */
    private String withdrawal;

    /**
     * Null when the amount type is the invoice-limit one rather than a fixed sum, so unboxing it
     * without a check can throw.
     */
    public Double getAmount() {
        return amount;
    }

    public AutoPaymentAmountTypeMto getAmountType() {
        return amountType;
    }

    public CurrencyMto getCurrency() {
        return currency;
    }

    /**
     * Возвращает идентификатор автоматического платежа.
     */
    public String getId() {
        return id;
    }

    /**
     * Holds the transaction name as it was at creation time, so it can differ from the current
     * payment name.
     */
    public String getInitialTransactionName() {
        return initialTransactionName;
    }

    /**
     * May be null if no payment has been made yet.
     */
    public LocalDateMto getLastPaymentDate() {
        return lastPaymentDate;
    }

    public String getName() {
        return name;
    }

    public LocalDateMto getNextPaymentDate() {
        return nextPaymentDate;
    }

    public AutoPaymentRegularityMto getPaymentRegularity() {
        return paymentRegularity;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    /**
     * Keep this consistent with the amount type: a fixed sum needs a value, the invoice-limit type
     * expects null.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Decides whether the amount field is meaningful; only FIXED_AMOUNT pairs with a non-null
     * amount.
     */
    public void setAmountType(AutoPaymentAmountTypeMto amountType) {
        this.amountType = amountType;
    }

    public void setCurrency(CurrencyMto currency) {
        this.currency = currency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialTransactionName(String initialTransactionName) {
        this.initialTransactionName = initialTransactionName;
    }

    public void setLastPaymentDate(LocalDateMto lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextPaymentDate(LocalDateMto nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    public void setPaymentRegularity(AutoPaymentRegularityMto paymentRegularity) {
        this.paymentRegularity = paymentRegularity;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }
}
