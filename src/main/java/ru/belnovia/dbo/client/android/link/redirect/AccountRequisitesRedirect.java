/*
 * Carries an account id for an authentication-gated redirect; the id is set once and only read
 * afterwards.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

public final class AccountRequisitesRedirect implements AuthRequiredRedirectCommand {

    private String accountId;

    public AccountRequisitesRedirect(final String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return this.accountId;
    }
}
