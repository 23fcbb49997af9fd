/*
 * Implements AuthRequiredRedirectCommand, carrying only a product advertising id as data.
 */
package ru.belnovia.dbo.client.android.link.redirect

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand

class ProductAdvertisingRedirect(val productAdvertisingId: String) : AuthRequiredRedirectCommand
