/*
 * Holds the basket only to take its id when start builds the operation; each start call launches a
 * fresh operation.
 */
package ru.belnovia.dbo.client.android.ui.paymentbasket.list

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity
import ru.belnovia.dbo.client.protocol.payment.basket.EditPaymentBasketOperation
import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketMto
import unnamed.Aspect

/**
 * Starts the edit-basket operation for the basket, for a result under the request code of the
 * screen's registered add action; the screen reloads its list on RESULT_OK.
 */
class EditBasketActivity(private val basket: PaymentBasketMto) {
    fun start(fragment: PaymentBasketsFragment) {
        val callback = fragment.resultCallback
        // The launch goes through the callback's pending result with an empty Aspect array, so no
        // aspect is attached to the operation.
        AspectExecuteOperationActivity.Launcher().launchForResult(callback.pendingResult, EditPaymentBasketOperation.create(basket.id), callback.requestCode, arrayOf<Aspect>())
    }
}
