/*
 * Carries one transaction entry of the operation history, adding its amount, status, transaction
 * type, posting details and a set of action-availability flags to the common HistoryItemMto
 * fields. The constructor fills the base fields through super, then sets the transaction type,
 * status, amount and all seven flags. The correspondent account, icon, place, post date, SBP info
 * and transaction number start as null and are filled through setters. Every getter returns the
 * stored value without computing anything, and every setter replaces it, so the flags can be
 * changed after construction.
 */
package ru.belnovia.dbo.client.protocol.history;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

import java.util.Date;

import ru.belnovia.dbo.client.protocol.transaction.SbpTransactionInfoMto;
import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;
import ru.belnovia.dbo.client.protocol.transaction.TransactionTypeMto;

/**
 * Транзакция.
 */
@SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "unused"})
public class TransactionHistoryItemMto extends HistoryItemMto {
    /**
     * Сумма.
     */
    private AmountMto amount;
    /**
     * Доступность добавления операции в корзину для оплаты.
     */
    private boolean addableToPaymentBasket;
    /**
     * Корреспондентский счет.
     */
    private String correspondentAccount;
    /**
     * Доступность автоматического возобновления платежей по текущему счету.
     */
    private boolean fixedAutoPayment;
    /**
     * Ссылка на иконку.
     */
    private ResourceReferenceMto iconReference;
    /**
     * Доступность автоматической оплаты счета.
     */
    private boolean invoiceAutoPayment;
    /**
     * Место операции.
     */
    private String place;
    /**
     * Дата проводки.
     */
    private Date postDate;
    /**
     * Доступность получения электронного чека.
     */
    private boolean receiptGettingAvailable;
    /**
     * Доступность повторения операции.
     */
    private boolean repeatingAvailable;
    /**
     * Доступность отмены операции.
     */
    private boolean revokingAvailable;
    /**
     * Информация о транзакции через СБП.
     */
    private SbpTransactionInfoMto sbpInfo;
    /**
     * Текущее состояние.
     */
    private TransactionStatusMto status;
    /**
     * Доступность создания шаблона.
     */
    private boolean templateCreationAvailable;
    /**
     * Номер транзакции.
     */
    private String transactionNumber;
    /**
     * Тип транзакции.
     */
    private TransactionTypeMto transactionType;

    /**
     * Конструктор.
     * @param id                  Уникальный идентификатор.
     * @param type                Тип элемента истории.
     * @param name                Краткое название.
     * @param createDate          Дата создания.
     * @param transactionType     Тип транзакции.
     * @param status              Текущее состояние.
     * @param amount              Сумма.
     * @param addableToPaymentBasket Добавление операции в корзину для оплаты.
     * @param invoiceAutoPayment  Автоматическая оплата счета.
     * @param fixedAutoPayment    Автоматическое возобновление платежей по текущему счету.
     * @param receiptGettingAvailable         Получение электронного чека.
     * @param templateCreationAvailable Создание шаблона.
     * @param repeatingAvailable  Повтор операции.
     * @param revokingAvailable   Отмена операции.
     */
    @SuppressWarnings("SameParameterValue")
    public TransactionHistoryItemMto(String id, HistoryItemTypeMto type, String name, Date createDate,
                                     TransactionTypeMto transactionType, TransactionStatusMto status,
                                     AmountMto amount, boolean addableToPaymentBasket,
                                     boolean invoiceAutoPayment, boolean fixedAutoPayment,
                                     boolean receiptGettingAvailable, boolean templateCreationAvailable,
                                     boolean repeatingAvailable, boolean revokingAvailable) {
        // Hands id, history item type, name and creation date to HistoryItemMto; the history item
        // type given here is stored apart from transactionType, and nothing checks that the two
        // agree.
        super(id, type, name, createDate);
        // No argument is checked for null; each is stored exactly as given.
        this.transactionType = transactionType;
        this.status = status;
        this.amount = amount;
        // The seven boolean flags are taken by position in this order: basket, invoice
        // autopayment, fixed autopayment, receipt, template, repeat, revoke; passing two of them
        // swapped still compiles, so callers must keep the order exactly.
        this.addableToPaymentBasket = addableToPaymentBasket;
        this.invoiceAutoPayment = invoiceAutoPayment;
        this.fixedAutoPayment = fixedAutoPayment;
        this.receiptGettingAvailable = receiptGettingAvailable;
        this.templateCreationAvailable = templateCreationAvailable;
        this.repeatingAvailable = repeatingAvailable;
        this.revokingAvailable = revokingAvailable;
    }

    public AmountMto getAmount() {
        return amount;
    }

    public String getCorrespondentAccount() {
        return correspondentAccount;
    }

    public ResourceReferenceMto getIconReference() {
        return iconReference;
    }

    public String getPlace() {
        return place;
    }

    // Returns the posting date, which stays null unless setPostDate was called, unlike createDate,
    // which the constructor passes to the base class.
    public Date getPostDate() {
        return postDate;
    }

    // Null until setSbpInfo is called; only items given SBP details through that setter return a
    // value here.
    public SbpTransactionInfoMto getSbpInfo() {
        return sbpInfo;
    }

    public TransactionStatusMto getStatus() {
        return status;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public TransactionTypeMto getTransactionType() {
        return transactionType;
    }

    // Each flag getter returns exactly what the constructor or the matching setter last stored; no
    // flag is derived from status or transactionType.
    public boolean isAddableToPaymentBasket() {
        return addableToPaymentBasket;
    }

    public boolean isFixedAutoPayment() {
        return fixedAutoPayment;
    }

    public boolean isInvoiceAutoPayment() {
        return invoiceAutoPayment;
    }

    public boolean isReceiptGettingAvailable() {
        return receiptGettingAvailable;
    }

    public boolean isRepeatingAvailable() {
        return repeatingAvailable;
    }

    public boolean isRevokingAvailable() {
        return revokingAvailable;
    }

    public boolean isTemplateCreationAvailable() {
        return templateCreationAvailable;
    }

    // Changes one availability flag independently of the others and of status, so changing status
    // later leaves every flag as it was.
    public void setAddableToPaymentBasket(boolean addableToPaymentBasket) {
        this.addableToPaymentBasket = addableToPaymentBasket;
    }

    public void setAmount(AmountMto amount) {
        this.amount = amount;
    }

    public void setCorrespondentAccount(String correspondentAccount) {
        this.correspondentAccount = correspondentAccount;
    }

    public void setFixedAutoPayment(boolean fixedAutoPayment) {
        this.fixedAutoPayment = fixedAutoPayment;
    }

    public void setIconReference(ResourceReferenceMto iconReference) {
        this.iconReference = iconReference;
    }

    public void setInvoiceAutoPayment(boolean invoiceAutoPayment) {
        this.invoiceAutoPayment = invoiceAutoPayment;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    // Keeps the Date reference itself, so later changes made to that Date object are seen through
    // getPostDate.
    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }

    public void setReceiptGettingAvailable(boolean receiptGettingAvailable) {
        this.receiptGettingAvailable = receiptGettingAvailable;
    }

    public void setRepeatingAvailable(boolean repeatingAvailable) {
        this.repeatingAvailable = repeatingAvailable;
    }

    public void setRevokingAvailable(boolean revokingAvailable) {
        this.revokingAvailable = revokingAvailable;
    }

    // Replaces the SBP details; passing null returns this field to the state it had right after
    // construction.
    public void setSbpInfo(SbpTransactionInfoMto sbpInfo) {
        this.sbpInfo = sbpInfo;
    }

    // Replaces the status without touching the availability flags or the amount.
    public void setStatus(TransactionStatusMto status) {
        this.status = status;
    }

    public void setTemplateCreationAvailable(boolean templateCreationAvailable) {
        this.templateCreationAvailable = templateCreationAvailable;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    // Changes only the transaction type; the history item type held by HistoryItemMto is left as
    // it was, and only setType changes that one.
    public void setTransactionType(TransactionTypeMto transactionType) {
        this.transactionType = transactionType;
    }
}
