/*
 * Describes a paper's trading lot: how many papers it holds, their unit price and the unit of that
 * price. Like the other beans, it can be filled through setters or set all at once by the full
 * constructor. Under PERCENT, price holds a figure like 103.01 rather than money.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Информация об единице торгового объема ценной бумаги
 * 
 */
public class LotMto {

    /**
     * Количество бумаг в единице торгового объема
     */
    private int quantity;
    
    /**
     * Цена одной бумаги
     */
    private double price;
    
    /**
     * Единица измерения цены
     */
    private PriceUnitMto priceUnit;

    /**
     * Leaves quantity at 0, price at 0.0 and priceUnit null until setters run, so these zeros
     * cannot be told apart from real values.
     */
    public LotMto() {
        super();
    }

    public double getPrice() {
        return price;
    }

    public PriceUnitMto getPriceUnit() {
        return priceUnit;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceUnit(PriceUnitMto priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
    
    public LotMto(int quantity, double price, PriceUnitMto priceUnit) {
        super();
        this.quantity = quantity;
        this.price = price;
        this.priceUnit = priceUnit;
    }
}
