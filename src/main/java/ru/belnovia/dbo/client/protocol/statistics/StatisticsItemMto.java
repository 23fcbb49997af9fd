/*
 * A single statistics entry: identifier, name, amount, timestamp, product number, and mile and
 * bonus amounts. The constructor fixes every value without checks. mileAmount and bonusAmount are
 * boxed Integers and may be null, unlike the primitive double amount, which defaults to zero.
 */
package ru.belnovia.dbo.client.protocol.statistics;

import java.util.Date;

public class StatisticsItemMto 
{
    /**
     * The timestamp parameter is written with its full java.util.Date name but is the same type as
     * the imported Date field.
     */
    public StatisticsItemMto(String id, String name, double amount, java.util.Date timestamp, String productNumber,
                             Integer mileAmount, Integer bonusAmount) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.timestamp = timestamp;
        this.productNumber = productNumber;
        this.mileAmount = mileAmount;
        this.bonusAmount = bonusAmount;
    }

    public double getAmount() {
        return amount;
    }

    public Integer getBonusAmount() {
        return bonusAmount;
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

    public String getProductNumber()
    {
        return productNumber;
    }

    public Date getTimestamp()
    {
        return timestamp;
    }

    private String id;
    private String name;
    private double amount;
    private Date timestamp;
    private String productNumber;
    private Integer mileAmount;
    private Integer bonusAmount;
}
