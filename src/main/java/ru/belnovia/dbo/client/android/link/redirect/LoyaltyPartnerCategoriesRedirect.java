/*
 * Redirect without parameters that is marked as needing authentication first; its toString is a
 * constant label, as no state exists.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Redirect to loyalty partner categories list screen.
 */
public final class LoyaltyPartnerCategoriesRedirect implements AuthRequiredRedirectCommand {

    @Override
    public String toString() {
        return "LoyaltyPartnerCategoriesRedirect{}";
    }
}
