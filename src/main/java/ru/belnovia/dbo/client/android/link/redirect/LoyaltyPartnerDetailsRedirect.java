package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Redirect for the specified loyalty partner details screen.
 */
public final class LoyaltyPartnerDetailsRedirect implements AuthRequiredRedirectCommand {

    /** Loyalty Partner identifier */
    private String partnerId;

    /**
     * New instance.
     * @param partnerId the Loyalty Partner Id
     */
    public LoyaltyPartnerDetailsRedirect(final String partnerId) {
        // Stored as given, including null.
        this.partnerId = partnerId;
    }

    /**
     * Get the Loyalty Partner Id
     * @return Loyalty Partner Id
     */
    public String getPartnerId() {
        return this.partnerId;
    }
}
