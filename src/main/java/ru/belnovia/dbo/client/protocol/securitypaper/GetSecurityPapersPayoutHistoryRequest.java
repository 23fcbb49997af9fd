/*
 * Carries only the account whose payout history is requested. It is set once in the constructor
 * and has no setter.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Запрос истории выплат для счета
 * 
 */
public class GetSecurityPapersPayoutHistoryRequest {

    /**
     * Идентификатор счета
     */
    private String accountId;

    public GetSecurityPapersPayoutHistoryRequest(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
