package ru.belnovia.dbo.client.android.ui.paymentbasket.list

import ru.belnovia.dbo.client.protocol.payment.basket.CreatePaymentBasketOperation

/**
 * Starts the create-basket operation for a result through the screen's result callback; the
 * screen reloads its list on RESULT_OK.
 */
class AddBasketActivity {
    fun start(fragment: PaymentBasketsFragment) {
        fragment.resultCallback.launch(CreatePaymentBasketOperation.create())
    }
}
