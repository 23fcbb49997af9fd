package ru.belnovia.dbo.client.android.ui.paymentbasket.list

import ru.belnovia.dbo.client.protocol.payment.basket.EditPaymentBasketOperation
import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketMto

/**
 * Starts the edit-basket operation for the basket for a result through the screen's result
 * callback; the screen reloads its list on RESULT_OK.
 */
class EditBasketActivity(private val basket: PaymentBasketMto) {
    fun start(fragment: PaymentBasketsFragment) {
        fragment.resultCallback.launch(EditPaymentBasketOperation.create(basket.id))
    }
}
