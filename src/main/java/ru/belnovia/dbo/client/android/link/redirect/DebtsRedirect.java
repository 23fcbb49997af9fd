/*
 * Redirect with no state that requires authentication; its string form is a fixed label.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Redirect for the debts screen.
 */
public final class DebtsRedirect implements AuthRequiredRedirectCommand {

    @Override
    public String toString() {
        return "DebtsRedirect{}";
    }
}
