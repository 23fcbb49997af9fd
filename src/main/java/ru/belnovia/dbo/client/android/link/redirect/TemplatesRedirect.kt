/*
 * Implements AuthRequiredRedirectCommand without any fields; its class is all it carries.
 */
package ru.belnovia.dbo.client.android.link.redirect

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand

class TemplatesRedirect : AuthRequiredRedirectCommand
