/*
 * Shows loading, runs both loads concurrently in the given scope, and publishes one loaded state
 * only after both finish; an exception from either await propagates.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CashbackViewModel.cashbackUpdate(scope: CoroutineScope) {
    state.value = CashbackUiState.Loading
    val loyaltyProgramDeferred = scope.async { loadData() }
    val partnersDeferred = scope.async { refreshData() }
    val loyaltyProgram = loyaltyProgramDeferred.await()
    val partners = partnersDeferred.await()
    state.setValue(CashbackUiState.Loaded(loyaltyProgram, partners))
}
