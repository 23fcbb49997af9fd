/*
 * Implements AuthRequiredRedirectCommand, carrying only a card id as its data.
 */
package ru.belnovia.dbo.client.android.link.redirect

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand

class CardFreeOfChargeRedirect(val cardId: String) : AuthRequiredRedirectCommand
