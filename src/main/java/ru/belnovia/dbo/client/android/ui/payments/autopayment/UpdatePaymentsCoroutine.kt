/*
 * Loads auto-payments on the view model's I/O dispatcher, wraps them in a Loaded content state and
 * publishes it, with the loading flag set for the duration of the request.
 */
package ru.belnovia.dbo.client.android.ui.payments.autopayment

import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.protocol.payment.GetAutoPaymentListResponse
import unnamed.AutoPaymentsListViewModel

suspend fun AutoPaymentsListViewModel.UpdatePaymentsCoroutine() {
    setLoading(true)
    val response: GetAutoPaymentListResponse = withContext(ioDispatcher) { requestAutoPayments() }
    val data = response.autoPayments
    val allPayments = data.toList()
    val contentState = AutoPaymentsListState.Loaded(allPayments)
    // The loading flag is left as it is here and reset separately below
    state.value = state.value?.let { AutoPaymentsListScreenState.copy(it, false, contentState, 1) }
    setLoading(false)
}
