package ru.belnovia.dbo.client.protocol.securitypaper;

import com.welrotec.dbo.client.protocol.AmountMto;

import java.util.Date;

/**
 * Информация о выплате дохода/купона
 */
public class PayoutItemMto {

    /**
     * Идентификатор выплаты
     */
    private String id;

    /**
     * Название выплаты
     */
    private String name;

    /**
     * Момент времени <em>выплаты дохода</em>: это может быть либо прошедшая,
     * либо будущая дата, если это история или план выплат соответственно.
     */
    private Date timestamp;

    /**
     * Общая сумма выплаты доходности со всех пакетов ценной бумаги
     */
    private AmountMto amount;

    /**
     * Сумма дохода на одну ценную бумагу
     */
    private AmountMto amountPerPaper;

    /**
     * Признак свершившейся выплаты
     */
    private boolean paid;

    /**
     * Stores all values as given; the Date is kept by reference and is not copied, so changes made
     * through the caller's reference show through getTimestamp().
     */
    public PayoutItemMto(String id, String name, Date timestamp, AmountMto amount, AmountMto amountPerPaper,
            boolean paid) {
        super();
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
        this.amount = amount;
        this.amountPerPaper = amountPerPaper;
        this.paid = paid;
    }

    /**
     * The total for all holdings; the per-paper amount comes from getAmountPerPaper().
     */
    public AmountMto getAmount() {
        return amount;
    }

    public AmountMto getAmountPerPaper() {
        return amountPerPaper;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * Tells history entries (true) apart from planned ones; getTimestamp() alone may hold either a
     * past or a future date.
     */
    public boolean isPaid() {
        return paid;
    }
}
