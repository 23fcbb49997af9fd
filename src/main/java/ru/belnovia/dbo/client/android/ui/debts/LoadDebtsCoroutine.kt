package ru.belnovia.dbo.client.android.ui.debts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.protocol.debt.DebtsMto
import unnamed.GetDebtsContinuation

/**
 * Fetches the first page of debts, pageSize of them, off the main thread; a thrown error reaches the
 * caller.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DebtsListViewModel.loadDebtsPage(pageSize: Int): DebtsMto =
    withContext(ioDispatcher, GetDebtsContinuation(this, pageSize, null) as suspend CoroutineScope.() -> DebtsMto)
