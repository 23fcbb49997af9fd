/*
 * Filter for loyalty transactions: an optional date range plus optional lists of category ids,
 * transaction types and cards. The three lists start as empty arrays rather than null, so a fresh
 * criteria object has no list filters and its getters return empty arrays, while both dates start
 * as null. Setters replace values as given, including with null.
 */
package ru.belnovia.dbo.client.protocol.loyalty;

import java.util.Date;

import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;

/**
 * Критерии отбора операций по программе лояльности.
 */
public class LoyaltyTransactionCriteriaMto {

    /**
     * Получает начальный и конечный диапазон дат (опр.)
     */
    private Date startDate;

    /**
     * End of the date range; nothing here checks that it falls after startDate.
     */
    private Date endDate;

    /**
     * Программно-идентифицируемые идентификаторы категорий операций (опр.)
     */
    private String[] categories = new String[0];

    /**
     * Типы операций: выплаты/начисления (опр.)
     */
    private LoyaltyTransactionTypeMto[] types = new LoyaltyTransactionTypeMto[0];

    /**
     * Идентификаторы карт (опр.)
     */
    private ProductReferenceMto[] cards = new ProductReferenceMto[0];

    public ProductReferenceMto[] getCards() {
        return cards;
    }

    public String[] getCategories() {
        return categories;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public LoyaltyTransactionTypeMto[] getTypes() {
        return types;
    }

    /**
     * The array passed in is stored by reference, so later changes to it show up here.
     */
    public void setCards(ProductReferenceMto[] cards) {
        this.cards = cards;
    }

    public void setCategories(String[] categories) {
        this.categories = categories;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setTypes(LoyaltyTransactionTypeMto[] types) {
        this.types = types;
    }
}
