/*
 * loadData and refreshData turn the static Java helpers of the same name into suspend functions.
 * suspendCoroutineUninterceptedOrReturn supplies the current continuation, and the helper returns
 * either the result or the suspension marker. update starts cashbackUpdate, passing it the
 * launched coroutine's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto
import ru.belnovia.dbo.client.protocol.partner.PartnerCategoryMto

/**
 * Loads the loyalty program and its partner categories into [CashbackViewModel.state] (see
 * [cashbackUpdate]); a failure shows the error state and is reported by the screen's error handler.
 */
fun CashbackViewModel.update() {
    // Launching in viewModelScope cancels the load when the view model is cleared.
    viewModelScope.launch(CoroutineExceptionHandler { _, error ->
        state.value = CashbackUiState.ErrorState
        store.onError(error)
    }) { cashbackUpdate(this) }
}

/**
 * The loyalty program, fetched on the view model's dispatcher.
 */
suspend fun CashbackViewModel.loadData(): LoyaltyProgramMto =
    suspendCoroutineUninterceptedOrReturn { CashbackViewModel.loadData(this, it) }

/**
 * The partner categories of the loyalty program, fetched on the view model's dispatcher.
 */
suspend fun CashbackViewModel.refreshData(): List<PartnerCategoryMto>? =
    suspendCoroutineUninterceptedOrReturn { CashbackViewModel.refreshData(this, it) }
