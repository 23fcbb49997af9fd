/*
 * Loyalty program summary: the program name, the partner company, the bonus balance with its unit,
 * and the action available for the bonus. Every value is set once in the constructor and only read
 * afterwards.
 */
package ru.belnovia.dbo.client.protocol.loyalty;

/**
 * Программа лояльности
 */
public class LoyaltyProgramMto {

    /**
     * Наименование программы. Например: Программа лояльности банка.
     */
    private String name;

    /**
     * Наименование компании, входящей в программу лояльности.
     */
    private String partnerCompanyName;

    /**
     * Бонусный баланс
     */
    private int bonusBalance;

    /**
     * Единица измерения
     */
    private String bonusUnit;

    /**
     * Holds one of SPEND_MILES, CONVERT_TO_MONEY or NONE, or null if the constructor was given
     * null.
     */
    private LoyaltyProgramActionTypeMto actionType;

    public LoyaltyProgramMto(String name, String partnerCompanyName, int bonusBalance,
                             String bonusUnit, LoyaltyProgramActionTypeMto actionType) {
        this.name = name;
        this.partnerCompanyName = partnerCompanyName;
        this.bonusBalance = bonusBalance;
        this.bonusUnit = bonusUnit;
        this.actionType = actionType;
    }

    public LoyaltyProgramActionTypeMto getActionType() {
        return actionType;
    }

    /**
     * The balance is an int, so bonuses are counted in whole units.
     */
    public int getBonusBalance() {
        return bonusBalance;
    }

    public String getBonusUnit() {
        return bonusUnit;
    }

    public String getName() {
        return name;
    }

    public String getPartnerCompanyName() {
        return partnerCompanyName;
    }
}
