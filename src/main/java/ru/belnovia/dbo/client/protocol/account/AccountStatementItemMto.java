package ru.belnovia.dbo.client.protocol.account;

import com.welrotec.dbo.client.protocol.AmountMto;

import java.util.Date;

import ru.belnovia.dbo.client.protocol.statement.StatementItemMto;
import ru.belnovia.dbo.client.protocol.transaction.SbpTransactionInfoMto;
import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;

/**
 * <p>Класс, реализующий формат транзакции в выписке по счету.</p>
 */
public class AccountStatementItemMto extends StatementItemMto {

    /** Номер счета получателя */
    private String correspondentAccount;
    /** Номер счета */
    private String number;
    /** Дата транзакции */
    private Date postDate;
    /** Назначение */
    private String purpose;

    /**
     * <p>Конструктор класса, на вход которого подается транзакция.</p>
     * @param id Id транзакции
     * @param amount Сумма
     * @param name Имя
     * @param status Статус
     * @param sbpTransactionInfoMto Информация об СБП
     */
    public AccountStatementItemMto(String id, AmountMto amount, String name, TransactionStatusMto status, SbpTransactionInfoMto sbpTransactionInfoMto) {
        // Only the base fields are set here; the statement-specific fields stay null until their
        // setters are called.
        super(id, amount, name, status, sbpTransactionInfoMto);
    }

    /**
     * Null unless setCorrespondentAccount was called.
     */
    public String getCorrespondentAccount() {
        return correspondentAccount;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns the stored Date reference itself, so changes by the caller affect this item.
     */
    public Date getPostDate() {
        return postDate;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setCorrespondentAccount(String correspondentAccount) {
        this.correspondentAccount = correspondentAccount;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
