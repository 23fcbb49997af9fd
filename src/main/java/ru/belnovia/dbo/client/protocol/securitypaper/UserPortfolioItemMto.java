/*
 * Joins one paper from the portfolio with the number held and the closing market price. It is
 * built either empty and then filled through setters, or set in full by the three-argument
 * constructor. securityPaper is a nested SecurityPaperMto and is held by reference.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Запись рыночного портфеля
 * 
 */
public class UserPortfolioItemMto {

    /**
     * Ценная бумага, находящаяся в портфеле
     */
    private SecurityPaperMto securityPaper;
    
    /**
     * Количество бумаг этого типа, находящихся в портфеле
     */
    private int quantity;
    
    /**
     * Цена по закрытию на торговой площадке 
     */
    private double closingMarketPrice;

    /**
     * Leaves securityPaper null, quantity 0 and closingMarketPrice 0.0, so getSecurityPaper
     * returns null until setSecurityPaper is called.
     */
    public UserPortfolioItemMto() {
        super();
    }

    public double getClosingMarketPrice() {
        return closingMarketPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public SecurityPaperMto getSecurityPaper() {
        return securityPaper;
    }

    public void setClosingMarketPrice(double closingMarketPrice) {
        this.closingMarketPrice = closingMarketPrice;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSecurityPaper(SecurityPaperMto securityPaper) {
        this.securityPaper = securityPaper;
    }
    
    /**
     * Takes the paper first, then the quantity, then the closing price. The int and the double
     * keep the last two from being mixed up at a call site.
     */
    public UserPortfolioItemMto(SecurityPaperMto securityPaper, int quantity, double closingMarketPrice) {
        super();
        this.securityPaper = securityPaper;
        this.quantity = quantity;
        this.closingMarketPrice = closingMarketPrice;
    }
}
