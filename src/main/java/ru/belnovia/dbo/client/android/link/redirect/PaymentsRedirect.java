/*
 * Authentication-gated redirect holding no data; toString gives a constant label for it.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Redirect for the payments screen.
 */
public final class PaymentsRedirect implements AuthRequiredRedirectCommand {

    @Override
    public String toString() {
        return "PaymentsRedirect{}";
    }
}
