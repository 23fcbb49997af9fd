package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Account statement redirect
 */
public final class AccountStatementRedirect implements AuthRequiredRedirectCommand {

    /** Account identifier. */
    private String accountId;

    /**
     * Creates an AccountStatementRedirect
     * @param accountId the account identifier
     */
    public AccountStatementRedirect(final String accountId) {
        this.accountId = accountId;
    }

    /**
     * Get account ID
     * @return account ID
     */
    public String getAccountId() {
        return this.accountId;
    }
}
