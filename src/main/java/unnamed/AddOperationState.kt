/*
 * Loading and Failure carry nothing and are single shared objects; only Loaded holds data.
 */
package unnamed

import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketOperationMto

/**
 * State of the list of operations that can be added to a basket.
 */
sealed class AddOperationState {
    object Loading : AddOperationState()

    class Loaded(val operations: List<PaymentBasketOperationMto>) : AddOperationState()

    object Failure : AddOperationState()
}
