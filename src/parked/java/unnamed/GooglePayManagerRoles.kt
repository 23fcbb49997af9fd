/*
 * Starts card tokenization by wrapping the card and listener in a StartTokenizationAction and
 * passing it to runWhenAvailable.
 */
package unnamed

import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity

/**
 * The card screen's tokenization start of GooglePayManager, whose listener type and action exist nowhere in the
 * tree (the card screen is outside the program).
 */
internal class GooglePayManagerRoles {

    /**
     * items is not read here. Only the card and listener reach the action.
     */
    fun startTokenization(
        card: GooglePayCard,
        items: ArrayList<*>,
        listener: CardDetailsActivity.TokenizationListener,
    ) {
        // A new action is built on every call, so repeated calls pass separate actions.
        runWhenAvailable(StartTokenizationAction(card, listener))
    }

}
