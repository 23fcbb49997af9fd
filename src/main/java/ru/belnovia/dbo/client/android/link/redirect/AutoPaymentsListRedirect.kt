/*
 * Implements AuthRequiredRedirectCommand with no fields; the type itself is the command.
 */
package ru.belnovia.dbo.client.android.link.redirect

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand

class AutoPaymentsListRedirect : AuthRequiredRedirectCommand
