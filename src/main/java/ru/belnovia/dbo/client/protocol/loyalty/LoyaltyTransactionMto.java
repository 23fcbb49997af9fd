/*
 * One loyalty transaction: its id, category, creation time, amount, merchant name, the bonus
 * earned with its unit, and the card number. No constructor is declared, so instances start from
 * the implicit no-arg one with every object field null and the bonus at 0, and are then filled
 * through setters. No equals is declared either, so two instances with the same id are compared by
 * identity.
 */
package ru.belnovia.dbo.client.protocol.loyalty;

import com.welrotec.dbo.client.protocol.AmountMto;

import java.util.Date;

/**
 * Операции по картам
 */
public class LoyaltyTransactionMto {

    /**
     * Программно-идентифицируемый номер
     */
    private String id;

    /**
     * Категория, к которой относится операция
     */
    private LoyaltyCategoryMto category;

    /**
     * Дата создания
     */
    private Date createDate;

    /**
     * Сумма операции
     */
    private AmountMto amount;

    /**
     * Название мерчанта.
     */
    private String merchant;

    /**
     * Вознаграждение
     */
    private int bonus;

    /**
     * Единица измерения
     */
    private String bonusUnit;

    /**
     * Номер карты
     */
    private String cardNumber;

    public AmountMto getAmount() {
        return amount;
    }

    /**
     * Whole bonus units; 0 is both the default and a genuine zero bonus.
     */
    public int getBonus() {
        return bonus;
    }

    public String getBonusUnit() {
        return bonusUnit;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * The category object's own equals compares by id only.
     */
    public LoyaltyCategoryMto getCategory() {
        return category;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setAmount(AmountMto amount) {
        this.amount = amount;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setBonusUnit(String bonusUnit) {
        this.bonusUnit = bonusUnit;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCategory(LoyaltyCategoryMto category) {
        this.category = category;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * Setting the id does not affect equality, which stays identity-based.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }
}
