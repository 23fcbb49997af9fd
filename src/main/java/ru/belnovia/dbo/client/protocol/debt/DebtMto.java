/*
 * Mutable holder for one debt: identifier, name, amount, due date, currency and a DebtPaidMto
 * payment document. Every field has a public getter and setter, and there is no equals or
 * hashCode, so instances compare by identity.
 */
package ru.belnovia.dbo.client.protocol.debt;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

/**
 * информация по задолженности
 */
public class DebtMto {

    /**
     * Идентификатор.
     */
    private String id;

    /**
     * Наименование задолженности.
     */
    private String name;

    /**
     * Сумма задолженности.
     */
    private double sum;

    /**
     * Дата погашения.
     */
    private LocalDateMto expireDate;

    //Валюта
    private CurrencyMto currency;

    //Документ оплаты - DebtPaidMto

    private DebtPaidMto paid;

    /**
     * Argument order is id, name, expireDate, sum, currency, paid, putting the due date ahead of
     * the amount unlike the field order.
     */
    public DebtMto(String id, String name, LocalDateMto expireDate, double sum, CurrencyMto currency, DebtPaidMto paid) {
        this.id = id;
        this.name = name;
        this.expireDate = expireDate;
        this.sum = sum;
        this.currency = currency;
        this.paid = paid;
    }

    public CurrencyMto getCurrency() {
        return currency;
    }

    public LocalDateMto getExpireDate() {
        return expireDate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public DebtPaidMto getPaid() {
        return paid;
    }

    /**
     * Being a primitive double, sum always has a value; it carries no unit of its own and is read
     * together with getCurrency.
     */
    public double getSum() {
        return sum;
    }

    public void setCurrency(CurrencyMto currency) {
        this.currency = currency;
    }

    public void setExpireDate(LocalDateMto expireDate) {
        this.expireDate = expireDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaid(DebtPaidMto paid) {
        this.paid = paid;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }
}
