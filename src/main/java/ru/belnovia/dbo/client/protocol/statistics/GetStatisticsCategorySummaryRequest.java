/*
 * Read-only request for the summary of one statistics category, identified by categoryId, over a
 * date range and with paging. The constructor fixes all three values, and no setters exist.
 */
package ru.belnovia.dbo.client.protocol.statistics;

import com.welrotec.dbo.client.protocol.PageMto;
import com.welrotec.dbo.client.protocol.temporal.DateRangeMto;

public class GetStatisticsCategorySummaryRequest {
    private String categoryId;
    private DateRangeMto period;
    private PageMto page;

    public GetStatisticsCategorySummaryRequest(String categoryId, DateRangeMto period, PageMto page) {
        this.categoryId = categoryId;
        this.period = period;
        this.page = page;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public PageMto getPage() {
        return page;
    }

    public DateRangeMto getPeriod() {
        return period;
    }
}
