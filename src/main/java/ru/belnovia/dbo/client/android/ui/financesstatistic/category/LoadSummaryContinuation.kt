/*
 * Loads one summary page on ioDispatcher and publishes it as Loaded, first setting Loading when
 * showLoading is true.
 */
package ru.belnovia.dbo.client.android.ui.financesstatistic.category

import kotlinx.coroutines.withContext

suspend fun CategoryStatisticViewModel.loadSummaryContinuation(
    showLoading: Boolean,
    page: Int
) {
    if (showLoading) {
        state.value = CategoryStatisticState.Loading.INSTANCE
    }
    val result = withContext(ioDispatcher) { loadSummaryBlock(page) }
    state.value = CategoryStatisticState.Loaded(result)
}
