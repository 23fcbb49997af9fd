package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Portfolio redirect.
 */
public class PortfolioRedirect implements AuthRequiredRedirectCommand {

    /* Account identifier. */
    private String accountId;

    /**
     * Creates a PortfolioRedirect.
     *
     * @param accountId the account identifier
     */
    public PortfolioRedirect(final String accountId) {
        // Stored as given, including null.
        this.accountId = accountId;
    }

    /**
     * Get account identifier
     *
     * @return account identifier
     */
    public String getAccountId() {
        return this.accountId;
    }
}
