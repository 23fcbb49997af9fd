/*
 * Implements AuthRequiredRedirectCommand, carrying only a payment basket id as data.
 */
package ru.belnovia.dbo.client.android.link.redirect

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand

class PaymentBasketDetailsRedirect(val basketId: String) : AuthRequiredRedirectCommand
