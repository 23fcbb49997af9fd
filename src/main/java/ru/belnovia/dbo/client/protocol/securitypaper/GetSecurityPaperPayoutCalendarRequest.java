/*
 * Names one account and one paper to ask for their upcoming payouts. Both identifiers are set only
 * in the constructor and have no setters.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Запрос о будущих выплатах дивидендов
 * 
 */
public class GetSecurityPaperPayoutCalendarRequest {

    /**
     * Идентификатор счета
     */
    private String accountId;

    /**
     * Идентификатор ценной бумаги
     */
    private String securityPaperId;

    /**
     * The arguments come in the order accountId, then securityPaperId, and both are Strings, so
     * swapping them compiles without error.
     */
    public GetSecurityPaperPayoutCalendarRequest(String accountId, String securityPaperId) {
        this.accountId = accountId;
        this.securityPaperId = securityPaperId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getSecurityPaperId() {
        return securityPaperId;
    }
}
