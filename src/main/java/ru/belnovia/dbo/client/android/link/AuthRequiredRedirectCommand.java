package ru.belnovia.dbo.client.android.link;

import unnamed.Redirect;

/**
 * Specific [Redirect] interface for redirect commands can be executed only after successful authentication.
 */
public interface AuthRequiredRedirectCommand extends Redirect {

}
