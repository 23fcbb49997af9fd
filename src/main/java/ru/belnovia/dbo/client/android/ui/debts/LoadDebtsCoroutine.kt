package ru.belnovia.dbo.client.android.ui.debts

import kotlinx.coroutines.withContext
import com.welrotec.dbo.client.protocol.PageMto
import ru.belnovia.dbo.client.protocol.debt.DebtsMto
import ru.belnovia.dbo.client.protocol.debt.GetDebtsRequest
import unnamed.CachedEntry

/**
 * Shows Loading while the first page of debts is fetched off the main thread, then Loaded with it; a
 * thrown error reaches the view model's handler.
 */
suspend fun DebtsListViewModel.loadDebtsPage() {
    state.value = DebtsState.Loading
    val debts = withContext(ioDispatcher) {
        repository.sender.sendAndWait<DebtsMto>(GetDebtsRequest(PageMto(0, pageSize)), CachedEntry())
    }
    state.value = DebtsState.Loaded(debts)
}
