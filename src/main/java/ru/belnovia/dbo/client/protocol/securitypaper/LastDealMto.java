/*
 * Describes a paper's last trade. It is a mutable bean that is either filled through setters after
 * the no-argument constructor or set in full through the three-argument one. priceUnit decides how
 * price reads: a currency amount such as 9.55, or a percent figure such as 103.01.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Информация о последней сделке по бумаге
 * 
 */
public class LastDealMto {

    /**
     * Доходность сделки, процентов. Заполняется только для облигаций.
     */
    private double income;
    
    /**
     * Цена одной бумаги
     */
    private double price;
    
    /**
     * Единица измерения цены
     */
    private PriceUnitMto priceUnit;

    /**
     * Leaves income and price at 0.0 and priceUnit null. Because income is a primitive, an
     * unfilled value, as for non-bonds, looks the same as a real 0.0.
     */
    public LastDealMto() {
        super();
    }

    public double getIncome() {
        return income;
    }

    public double getPrice() {
        return price;
    }

    public PriceUnitMto getPriceUnit() {
        return priceUnit;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceUnit(PriceUnitMto priceUnit) {
        this.priceUnit = priceUnit;
    }
    
    public LastDealMto(double income, double price, PriceUnitMto priceUnit) {
        super();
        this.income = income;
        this.price = price;
        this.priceUnit = priceUnit;
    }
}
