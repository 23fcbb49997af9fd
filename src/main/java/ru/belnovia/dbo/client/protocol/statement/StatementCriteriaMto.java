/*
 * Mutable set of statement selection criteria: a text filter, a start date, an end date and a
 * limit. All four fields are reference types, so each stays null until the full constructor or a
 * setter assigns it.
 */
package ru.belnovia.dbo.client.protocol.statement;

import java.util.Date;

public class StatementCriteriaMto {
    private String filter;
    private Date startDate;
    private Date endDate;
    private Integer limit;

    public Date getEndDate() {
        return endDate;
    }

    public String getFilter() {
        return filter;
    }

    public Integer getLimit() {
        return limit;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Leaves every criterion null; lastOperations uses this for an unfiltered report request.
     */
    public StatementCriteriaMto() {}

    public StatementCriteriaMto(String filter, Date startDate, Date endDate, Integer limit) {
        this.filter = filter;
        this.startDate = startDate;
        this.endDate = endDate;
        this.limit = limit;
    }
}
