/*
 * One card statement line, built on StatementItemMto, which takes the id, amount, description,
 * status and sbpInfo in the constructor. It adds the amount in the card's currency next to the
 * base amount, the creation and posting dates, and the place or payee. These extra fields stay
 * null until their setters are called.
 */
package ru.belnovia.dbo.client.protocol.card;

import com.welrotec.dbo.client.protocol.AmountMto;

import java.util.Date;

import ru.belnovia.dbo.client.protocol.statement.StatementItemMto;
import ru.belnovia.dbo.client.protocol.transaction.SbpTransactionInfoMto;
import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;

public class CardStatementItemMto extends StatementItemMto {

    /**
     * Сумма в валюте карты
     */
    private AmountMto    cardCurrencyAmount;

    /**
     * Дата создания
     */
    private Date         createDate;

    /**
     * Место выполнения операции или получатель платежа
     */
    private String       place;

    /**
     * Дата проведения операции
     */
    private Date         postDate;

    /**
     * Passes everything to StatementItemMto. cardCurrencyAmount, createDate, place and postDate
     * are not among the arguments and must be set afterwards.
     */
    public CardStatementItemMto(String id, AmountMto amount, String description, TransactionStatusMto status, SbpTransactionInfoMto sbpInfo) {
        super(id, amount, description, status, sbpInfo);
    }

    public AmountMto getCardCurrencyAmount() {
        return cardCurrencyAmount;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getPlace() {
        return place;
    }

    public Date getPostDate() {
        return postDate;
    }

    public void setCardCurrencyAmount(AmountMto cardCurrencyAmount) {
        this.cardCurrencyAmount = cardCurrencyAmount;
    }

    /**
     * java.util.Date is mutable and the reference is stored directly, so changing that Date object
     * later also changes this item; setPostDate behaves the same way.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }
}
