/*
 * Field-less redirect marked as requiring authentication; toString returns a fixed label.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Redirect for the history screen.
 */
public final class HistoryRedirect implements AuthRequiredRedirectCommand {

    @Override
    public String toString() {
        return "HistoryRedirect{}";
    }
}
