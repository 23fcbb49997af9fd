/*
 * Each state is its own subclass, so a when over BasketDetailsState is exhaustive. Loading carries
 * no data and is one shared object.
 */
package unnamed

import ru.belnovia.dbo.client.protocol.payment.basket.DetailedPaymentBasketMto

/**
 * State of the payment basket details screen: loading, the loaded basket (null when the server
 * has none) or a failed load.
 */
sealed class BasketDetailsState {

    object Loading : BasketDetailsState()

    class Loaded(@JvmField val basket: DetailedPaymentBasketMto?) : BasketDetailsState()

    class Failed(@JvmField val error: Throwable) : BasketDetailsState()
}
