package ru.belnovia.dbo.client.android.ui.debts

import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.protocol.debt.DebtsMto

// Optionally shows the progress state, loads the page on the view model's dispatcher and publishes it
internal suspend fun DebtsListViewModel.loadDebtsSuspend(
    clearItems: Boolean,
    page: Int
) {
    // Progress is shown only for a reload from scratch; loading a further page keeps the current
    // list visible.
    if (clearItems) {
        state.value = DebtsState.Loading
    }

    // The state writes on either side run in the caller's context; only the fetch moves to the
    // dispatcher.
    val debtsMto: DebtsMto = withContext(ioDispatcher) {
        loadDebtsPage(page)
    }
    state.value = DebtsState.Loaded(debtsMto)
}
