/*
 * Data-less authentication-gated redirect; unlike most siblings it is not final, so it can be
 * subclassed.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;

/**
 * Redirect for chat screen.
 */
public class ChatRedirect implements AuthRequiredRedirectCommand {

    @Override
    public String toString() {
        return "ChatRedirect{}";
    }
}
