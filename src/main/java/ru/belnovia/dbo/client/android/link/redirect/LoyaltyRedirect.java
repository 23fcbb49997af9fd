package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Redirect to loyalty discounts and services screen.
 */
public final class LoyaltyRedirect implements AuthRequiredRedirectCommand {

    /**
     * Carries no data; needs authentication before running.
     */
    @Override
    public String toString() {
        return "LoyaltyRedirect{}";
    }
}
