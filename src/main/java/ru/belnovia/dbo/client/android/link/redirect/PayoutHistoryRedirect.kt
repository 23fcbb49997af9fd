/*
 * Implements AuthRequiredRedirectCommand, carrying only an account id as data.
 */
package ru.belnovia.dbo.client.android.link.redirect

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand

class PayoutHistoryRedirect(val accountId: String) : AuthRequiredRedirectCommand
