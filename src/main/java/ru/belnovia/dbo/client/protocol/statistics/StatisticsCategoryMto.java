/*
 * One category line of a statistics summary: identifier, display name, amount, colour, and mile
 * and bonus amounts. The full constructor validates its input with Guava Preconditions. Equality
 * and hashing use the id alone, so two categories with the same id but different amounts count as
 * equal and collapse to one entry in a hash set.
 */
package ru.belnovia.dbo.client.protocol.statistics;

import java.util.Objects;

import com.google.common.base.Preconditions;

public class StatisticsCategoryMto
{
    public StatisticsCategoryMto() { }

    public StatisticsCategoryMto(String id, String name, double amount, String color, Integer mileAmount, Integer bonusAmount)
    {
        // id, name and color must be non-null, or a NullPointerException carrying the given
        // message is thrown. mileAmount and bonusAmount are not checked and may be null.
        Preconditions.checkNotNull(id, "id must not be null!");
        Preconditions.checkNotNull(name, "name must not be null!");
        Preconditions.checkNotNull(amount, "amount must not be null!");
        Preconditions.checkNotNull(color, "color must not be null!");
        // A negative amount throws IllegalArgumentException; for example, -1.5 gives the message
        // "amount must be >= 0, got -1.5!". Zero is accepted.
        Preconditions.checkArgument(amount >= 0, "amount must be >= 0, got %s!", amount);

        this.id = id;
        this.name = name;
        this.amount = amount;
        this.color = color;
        this.mileAmount = mileAmount;
        this.bonusAmount = bonusAmount;
    }

    @Override
    public boolean equals(Object that)
    {
        if (this == that)
            return true;
        if (that == null || getClass() != that.getClass())
            return false;

        StatisticsCategoryMto categoryMto = (StatisticsCategoryMto) that;
        return id.equals(categoryMto.id);
    }

    public double getAmount()
    {
        return amount;
    }

    public Integer getBonusAmount() {
        return bonusAmount;
    }

    public String getColor()
    {
        return color;
    }

    public String getId()
    {
        return id;
    }

    public Integer getMileAmount() {
        return mileAmount;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(id);
    }

    @Override
    public String toString()
    {
        // mileAmount and bonusAmount are left out of the text. %f prints amount with six decimals,
        // so 12.5 appears as 12.500000.
        return String.format("StatisticsCategory [id: %s, name: %s, amount: %f, color: %s]", id, name, amount, color);
    }

    private String id;
    private String name;
    private double amount;
    private String color;
    private Integer mileAmount;
    private Integer bonusAmount;
}
