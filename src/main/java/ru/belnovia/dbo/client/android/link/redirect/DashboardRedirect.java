/*
 * Authentication-gated redirect carrying no fields; toString just returns a constant label for it.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Dashboard redirect
 */
public final class DashboardRedirect implements AuthRequiredRedirectCommand {

    @Override
    public String toString() {
        return "DashboardRedirect{}";
    }
}
