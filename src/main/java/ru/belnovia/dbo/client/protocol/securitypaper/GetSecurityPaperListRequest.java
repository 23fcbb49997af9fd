/*
 * A paper search request can be built empty and filled through setters, or built in one step
 * through the two-argument constructor. Both paths set the same two fields.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Запрос списка бумаг
 * 
 */
public class GetSecurityPaperListRequest {

    /**
     * Идентификатор счета ценной бумаги
     */
    private String accountId;
    /**
     * Строка поиска
     */
    private String filter;

    /**
     * Leaves accountId and filter null until the setters are called.
     */
    public GetSecurityPaperListRequest() {
        super();
    }

    public String getAccountId() {
        return accountId;
    }

    public String getFilter() {
        return filter;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public GetSecurityPaperListRequest(String accountId, String filter) {
        super();
        this.accountId = accountId;
        this.filter = filter;
    }
}
