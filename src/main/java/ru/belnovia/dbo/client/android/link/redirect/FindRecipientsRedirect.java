/*
 * Authentication-gated redirect with no parameters; toString returns a constant since no fields
 * exist to show.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Редирект для поиска получателей платежей.
 */
public final class FindRecipientsRedirect implements AuthRequiredRedirectCommand {

    @Override
    public String toString() {
        return "FindRecipientsRedirect{}";
    }
}
