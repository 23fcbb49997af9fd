package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto
import ru.belnovia.dbo.client.protocol.partner.PartnerCategoryMto

/**
 * Loads the loyalty program: [onStart] runs at once, [onLoaded] gets the program once it has come.
 * A failure is shown by the screen's error handler.
 */
fun CashbackViewModel.load(onStart: () -> Unit, onLoaded: (LoyaltyProgramMto) -> Unit) {
    onStart()
    viewModelScope.launch(CoroutineExceptionHandler { _, error -> errorHandler.onError(error) }) {
        val program = suspendCoroutineUninterceptedOrReturn<LoyaltyProgramMto> { CashbackViewModel.loadData(this@load, it) }
        onLoaded(program)
    }
}

/**
 * The menu is emptied while the program loads.
 */
fun CashbackViewModel.showLoading() {
    partners.value = null
}

/**
 * Shows the loaded program (the messenger answers it from its cache when it can).
 */
fun CashbackViewModel.showContentWithCache(program: LoyaltyProgramMto) {
    partners.value = program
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
