/*
 * Holds the account id for a redirect that the marker interface flags as runnable only after
 * successful authentication.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Account details redirect
 */
public final class AccountDetailsRedirect implements AuthRequiredRedirectCommand {

    /** Account identifier */
    private String accountId;

    public AccountDetailsRedirect(final String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return this.accountId;
    }
}
