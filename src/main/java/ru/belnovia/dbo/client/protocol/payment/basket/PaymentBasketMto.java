/*
 * Describes one payment basket for a list: id, name, total as AmountMto, and operation count. It
 * can be filled all at once by the four-argument constructor, or field by field through the
 * setters after the empty constructor; nothing ties the count to the amount.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

import com.welrotec.dbo.client.protocol.AmountMto;

/**
 * A payment basket as listed: its name, total amount and number of operations. The no-argument
 * constructor leaves every field unset until the setters run.
 */
public class PaymentBasketMto {
    private String id;
    private String name;
    private AmountMto amount;
    /**
     * Stays 0 when only the no-argument constructor runs and setOperationCount is never called.
     */
    private int operationCount;

    public PaymentBasketMto() {
    }

    /**
     * Возвращает сумму корзины.
     *
     * @return сумма
     */
    public AmountMto getAmount() {
        return amount;
    }

    /**
     * Возвращает идентификатор корзины.
     *
     * @return идентификатор
     */
    public String getId() {
        return id;
    }

    /**
     * Возвращает название корзины.
     *
     * @return название
     */
    public String getName() {
        return name;
    }

    /**
     * Возвращает количество операций в корзине.
     *
     * @return количество операций
     */
    public int getOperationCount() {
        return operationCount;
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

    public void setOperationCount(int operationCount) {
        this.operationCount = operationCount;
    }

    /**
     * Sets all four fields in one step; the AmountMto is kept as the same object the caller
     * passed, and no value is checked.
     */
    public PaymentBasketMto(String id, String name, AmountMto amount, int operationCount) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operationCount = operationCount;
    }
}
