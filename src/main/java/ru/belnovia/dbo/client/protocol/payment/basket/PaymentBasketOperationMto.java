package ru.belnovia.dbo.client.protocol.payment.basket;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

/**
 * One operation in a basket. The getters document non-null values, but nothing here enforces it:
 * the no-argument constructor leaves every field null until the setters run.
 */
public class PaymentBasketOperationMto {
    private String id;
    private String name;
    private AmountMto amount;
    private LocalDateMto updateDate;

    public PaymentBasketOperationMto() {
    }

    /**
     * Возвращает сумму операции.Сумма не null.
     *
     * @return сумма
     */
    public AmountMto getAmount() {
        return amount;
    }

    /**
     * Возвращает идентификатор операции.Идентификатор не null.
     *
     * @return идентификатор
     */
    public String getId() {
        return id;
    }

    /**
     * Возвращает название операции.Название не null.
     *
     * @return название
     */
    public String getName() {
        return name;
    }

    /**
     * Возвращает дату актуальности операции.Дата не null.
     *
     * @return дата актуальности
     */
    public LocalDateMto getUpdateDate() {
        return updateDate;
    }

    public void setAmount(AmountMto amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateDate(LocalDateMto updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Stores the arguments without checks, so the non-null promises rest on the caller.
     */
    public PaymentBasketOperationMto(String id, String name, AmountMto amount, LocalDateMto updateDate) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.updateDate = updateDate;
    }
}
