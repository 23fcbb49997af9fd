/*
 * Implements AuthRequiredRedirectCommand with no fields, so the class alone identifies the
 * command.
 */
package ru.belnovia.dbo.client.android.link.redirect

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand

class PaymentBasketsListRedirect : AuthRequiredRedirectCommand
