/*
 * Authentication-gated redirect with no data; toString returns a fixed label since there is
 * nothing to print.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Redirect for Change Password screen.
 */
public final class ChangePasswordRedirect implements AuthRequiredRedirectCommand {

    @Override
    public String toString() {
        return "ChangePasswordRedirect{}";
    }
}
