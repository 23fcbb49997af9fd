/*
 * Sets details state to Loading, loads the basket by id, then sets Loaded; a failed load leaves
 * Loading.
 */
package unnamed

import ru.belnovia.dbo.client.protocol.payment.basket.DetailedPaymentBasketMto

internal suspend fun BasketDetailsViewModel.update(basketId: String) {
    _detailsFlow.setValue(BasketDetailsState.Loading)

    val mto: DetailedPaymentBasketMto = loadDetails(basketId)
    _detailsFlow.setValue(BasketDetailsState.Loaded(mto))
}
