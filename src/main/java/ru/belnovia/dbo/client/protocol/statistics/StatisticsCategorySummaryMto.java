/*
 * Summary of one statistics category: its name, total amount, individual items, and mile and bonus
 * amounts. The constructor stores every value as given, without validation. It keeps the items
 * array reference itself, and there are no setters.
 */
package ru.belnovia.dbo.client.protocol.statistics;

public class StatisticsCategorySummaryMto 
{
    public StatisticsCategorySummaryMto(String categoryName, double amount, StatisticsItemMto[] items, Integer mileAmount,
                                        Integer bonusAmount) {
        this.categoryName = categoryName;
        this.amount = amount;
        this.items = items;
        this.mileAmount = mileAmount;
        this.bonusAmount = bonusAmount;
    }

    public double getAmount() {
        return amount;
    }

    public Integer getBonusAmount() {
        return bonusAmount;
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    /**
     * Returns the stored array itself, so callers share it with this object.
     */
    public StatisticsItemMto[] getItems() 
    {
        return items;
    }

    public Integer getMileAmount() {
        return mileAmount;
    }

    private String categoryName;
    private double amount;
    private StatisticsItemMto[] items;
    private Integer mileAmount;
    private Integer bonusAmount;
}
