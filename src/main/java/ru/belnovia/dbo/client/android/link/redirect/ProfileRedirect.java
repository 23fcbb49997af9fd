/*
 * Authentication-gated redirect with no fields; its string form is a constant label.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Redirect for profile screen.
 */
public final class ProfileRedirect implements AuthRequiredRedirectCommand {

    @Override
    public String toString() {
        return "ProfileRedirect{}";
    }
}
