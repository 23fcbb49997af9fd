package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Securities redirect.
 */
public final class SecuritiesRedirect implements AuthRequiredRedirectCommand {

    /** Account identifier. */
    private String accountId;

    /**
     * Creates a SecuritiesRedirect.
     * @param accountId the account identifier
     */
    public SecuritiesRedirect(final String accountId) {
        // Stored as given, including null.
        this.accountId = accountId;
    }

    /**
     *
     * @return Account identifier
     */
    public String getAccountId() {
        return this.accountId;
    }
}
