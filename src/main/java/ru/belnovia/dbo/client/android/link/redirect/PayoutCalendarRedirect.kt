/*
 * Implements AuthRequiredRedirectCommand, carrying a product id and a security paper id as
 * strings.
 */
package ru.belnovia.dbo.client.android.link.redirect

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand

class PayoutCalendarRedirect(
        val productId: String,
        val securityPaperId: String) : AuthRequiredRedirectCommand
