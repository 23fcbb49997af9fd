package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Deposit details redirect
 */
public final class DepositDetailsRedirect implements AuthRequiredRedirectCommand {

    /* Deposit identifier. */
    private String depositId;

    /**
     * Creates a DepositDetailsRedirect.
     * @param depositId the deposit identifier
     */
    public DepositDetailsRedirect(final String depositId) {
        // Stored as given, including null.
        this.depositId = depositId;
    }

    /**
     * Get deposit identifier
     * @return deposit identifier
     */
    public String getDepositId() {
        return this.depositId;
    }
}
