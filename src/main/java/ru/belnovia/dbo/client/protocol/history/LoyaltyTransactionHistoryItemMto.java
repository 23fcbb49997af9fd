package ru.belnovia.dbo.client.protocol.history;

import com.welrotec.dbo.client.protocol.AmountMto;

import java.util.Date;

import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyCategoryMto;
import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;

/**
 * Информационная транзакция.
 */
@SuppressWarnings({"unused", "UnusedDeclaration"})
public class LoyaltyTransactionHistoryItemMto extends HistoryItemMto {
    /**
     * Количество начисленных бонусов.
     */
    private AmountMto amount;
    /**
     * Категория.
     */
    private LoyaltyCategoryMto category;
    /**
     * Магазин-партнер, от которого пришла транзакция.
     */
    private String merchant;
    /**
     * Текущее состояние.
     */
    private TransactionStatusMto status;

    /**
     * Конструктор
     * @param id           Уникальный идентификатор.
     * @param type         Тип элемента истории.
     * @param name         Краткое название.
     * @param createDate   Дата создания.
     * @param category     Категория.
     * @param merchant     Магазин-партнер, от которого пришла транзакция.
     * @param status       Текущее состояние.
     * @param amount       Количество начисленных бонусов.
     */
    public LoyaltyTransactionHistoryItemMto(String id, HistoryItemTypeMto type, String name,
                                            Date createDate, String merchant, LoyaltyCategoryMto category,
                                            TransactionStatusMto status, AmountMto amount) {
        // The base constructor sets the common fields before the loyalty-specific ones.
        super(id, type, name, createDate);
        // Constructor parameters take merchant before category, while the documentation lists
        // category first.
        this.merchant = merchant;
        this.category = category;
        this.status = status;
        this.amount = amount;
    }

    /**
     * Возвращает количество начисленных бонусов.
     */
    public AmountMto getAmount() {
        // Here the amount holds accrued bonuses, not money, as in the base bonus field.
        return amount;
    }

    /**
     * Возвращает категорию.
     */
    public LoyaltyCategoryMto getCategory() {
        return category;
    }

    /**
     * Возвращает магазин-партнер, от которого пришла транзакция.
     */
    public String getMerchant() {
        return merchant;
    }

    /**
     * Возвращает текущее состояние.
     */
    public TransactionStatusMto getStatus() {
        return status;
    }

    /**
     * Устанавливает количество начисленных бонусов.
     */
    public void setAmount(AmountMto amount) {
        this.amount = amount;
    }

    /**
     * Устанавливает категорию.
     */
    public void setCategory(LoyaltyCategoryMto category) {
        this.category = category;
    }

    /**
     * Устанавливает магазин-партнер, от которого пришла транзакция.
     */
    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    /**
     * Устанавливает состояние обработки.
     */
    public void setStatus(TransactionStatusMto status) {
        this.status = status;
    }

}
