/*
 * Keeps no state, so one instance can start the flow for any PaymentBasketsFragment passed to
 * start.
 */
package ru.belnovia.dbo.client.android.ui.paymentbasket.list

/**
 * Starts the create-basket operation through the screen's registered add action; the screen
 * reloads its list on RESULT_OK.
 */
class AddBasketActivity {
    fun start(fragment: PaymentBasketsFragment) {
        fragment.resultCallback.execute()
    }
}
