/*
 * Refreshes advertising details: it flags the screen state as loading, suspends until the view
 * model's dispatcher delivers details, then applies them or reports the error, and always clears
 * the loading flag afterwards.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import ru.belnovia.dbo.client.protocol.advertising.ProductAdvertisingMto

suspend fun AdvertisingViewModel.update() {
    stateFlow.value = stateFlow.value?.let { AdvertisingDetailsScreenState.copy(it, null, null, true, 3) }
    try {
        val details = suspendCoroutineUninterceptedOrReturn<ProductAdvertisingMto> { AdvertisingViewModel.runOnDispatcher(this, it) }
        updateAdvertisement(details, true)
    } catch (error: Exception) {
        stateHolder.onError(error)
        updateAdvertisement(null, false)
    }
    stateFlow.value = stateFlow.value?.let { AdvertisingDetailsScreenState.copy(it, null, null, false, 3) }
}
