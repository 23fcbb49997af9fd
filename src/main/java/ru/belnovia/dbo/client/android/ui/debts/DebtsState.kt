/*
 * Screen states of the debts list: idle, loading, failed, or loaded with a DebtsMto.
 */
package ru.belnovia.dbo.client.android.ui.debts

import ru.belnovia.dbo.client.protocol.debt.DebtsMto

sealed class DebtsState {
    data object None : DebtsState()

    class Loaded(val debts: DebtsMto) : DebtsState()

    data object Loading : DebtsState()

    data object Error : DebtsState()
}
