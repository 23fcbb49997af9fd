/*
 * Request for the security categories of one account; the account id comes from the constructor or
 * is set later through setAccountId.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Запрос списка категорий ценных бумаг
 * 
 */
public class GetSecurityPaperCategoryListRequest {

    /**
     * Идентификатор счета ценной бумаги
     */
    private String accountId;

    /**
     * Leaves accountId null until setAccountId is called.
     */
    public GetSecurityPaperCategoryListRequest() {
        super();
    }

    public GetSecurityPaperCategoryListRequest(String accountId) {
        super();
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
