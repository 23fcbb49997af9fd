/*
 * Edit is the only case; it carries the tapped row so the handler can reach its basket.
 */
package ru.belnovia.dbo.client.android.ui.paymentbasket.list

/**
 * What a tap on a row of the baskets list asks the screen to do.
 */
sealed class PaymentBasketAction {
    class Edit(val item: RawBasketWithTemplates) : PaymentBasketAction()
}
