/*
 * Implements AuthRequiredRedirectCommand without fields; the type itself is the whole command.
 */
package ru.belnovia.dbo.client.android.link.redirect

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand

class PublicServicesRedirect : AuthRequiredRedirectCommand
