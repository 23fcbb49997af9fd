package ru.belnovia.dbo.client.android.link.redirect;

import unnamed.Redirect;

/**
 * redirect for the contacts screen.
 */
public final class ContactsRedirect implements Redirect {

    /**
     * Implements plain Redirect, so it can run without authentication.
     */
    @Override
    public String toString() {
        return "ContactsRedirect{}";
    }
}
