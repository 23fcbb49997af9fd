/*
 * Request for loyalty program transactions that combines filter criteria with paging. It can be
 * built whole through the two-argument constructor, or built empty and then filled with setters.
 * With the no-arg constructor, both fields stay null until they are set.
 */
package ru.belnovia.dbo.client.protocol.loyalty;

import com.welrotec.dbo.client.protocol.PageMto;

public class GetLoyaltyTransactionListRequest {

    /**
     * Критерии отбора исторических данных
     */
    private LoyaltyTransactionCriteriaMto criteria;

    /**
     * Постраничное разбиение
     */
    private PageMto page;

    public GetLoyaltyTransactionListRequest() {
    }

    public LoyaltyTransactionCriteriaMto getCriteria() {
        return criteria;
    }

    public PageMto getPage() {
        return page;
    }

    public void setCriteria(LoyaltyTransactionCriteriaMto criteria) {
        this.criteria = criteria;
    }

    public void setPage(PageMto page) {
        this.page = page;
    }

    public GetLoyaltyTransactionListRequest(LoyaltyTransactionCriteriaMto criteria, PageMto page) {
        this.criteria = criteria;
        this.page = page;
    }
}
