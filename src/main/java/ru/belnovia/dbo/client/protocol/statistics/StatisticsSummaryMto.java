/*
 * Overall statistics summary: the category breakdown plus totals for amount, miles and bonuses.
 * The full constructor rejects a null categories array with a NullPointerException. The
 * no-argument constructor leaves categories null and every total at zero.
 */
package ru.belnovia.dbo.client.protocol.statistics;

import com.google.common.base.Preconditions;

public class StatisticsSummaryMto
{
    public StatisticsSummaryMto() { }

    public StatisticsSummaryMto(StatisticsCategoryMto[] categories, double totalAmount, int totalMileAmount, int totalBonusAmount)
    {
        Preconditions.checkNotNull(categories, "categories must not be null!");
        Preconditions.checkNotNull(totalAmount, "totalAmount must not be null!");
        Preconditions.checkNotNull(totalMileAmount, "totalMileAmount must not be null!");
        Preconditions.checkNotNull(totalBonusAmount, "totalBonusAmount must not be null!");

        this.categories = categories;
        this.totalAmount = totalAmount;
        this.totalMileAmount = totalMileAmount;
        this.totalBonusAmount = totalBonusAmount;
    }

    public StatisticsCategoryMto[] getCategories()
    {
        return categories;
    }

    public double getTotalAmount()
    {
        return totalAmount;
    }

    public int getTotalBonusAmount() {
        return totalBonusAmount;
    }

    public int getTotalMileAmount() {
        return totalMileAmount;
    }

    @Override
    public String toString()
    {
        // Reports only how many categories there are, not their contents. For example, three
        // categories with a total of 100 print as "categories: 3, totalAmount: 100.000000".
        // Reading categories.length needs categories to be set.
        return String.format("StatisticsSummary [categories: %d, totalAmount: %f, totalMileAmount: %d, totalBonusAmount: %d]",
                categories.length, totalAmount, totalMileAmount, totalBonusAmount);
    }

    private StatisticsCategoryMto[] categories;
    private double totalAmount;
    private int totalMileAmount;
    private int totalBonusAmount;
}
