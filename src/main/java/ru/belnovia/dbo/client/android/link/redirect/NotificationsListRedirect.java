/*
 * Parameterless redirect marked as requiring authentication; toString yields a fixed label because
 * it holds nothing.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Redirect for notifications list screen.
 */
public final class NotificationsListRedirect implements AuthRequiredRedirectCommand {

    @Override
    public String toString() {
        return "NotificationsListRedirect{}";
    }
}
