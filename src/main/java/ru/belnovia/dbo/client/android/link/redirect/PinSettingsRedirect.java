/*
 * Stateless redirect marked as needing authentication; toString returns a fixed label.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

public final class PinSettingsRedirect implements AuthRequiredRedirectCommand {

    @Override
    public String toString() {
        return "PinSettingsRedirect{}";
    }
}
