/*
 * Implements AuthRequiredRedirectCommand, carrying only an auto-payment id as data.
 */
package ru.belnovia.dbo.client.android.link.redirect

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand

class AutoPaymentDetailsRedirect(val autoPaymentId: String) : AuthRequiredRedirectCommand
