/*
 * Publishes Loading, fetches the summary for the given type and range on ioDispatcher, then
 * publishes Loaded. If the fetch throws, the exception propagates and the state stays Loading.
 */
package ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen

import com.welrotec.dbo.client.protocol.temporal.DateRangeMto
import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.protocol.statistics.StatisticsSummaryMto
import ru.belnovia.dbo.client.protocol.statistics.StatisticsTypeMto

suspend fun FinancesStatisticViewModel.updateStatistics(
    type: StatisticsTypeMto,
    range: DateRangeMto
) {
    state.setValue(FinancesStatisticState.Loading.INSTANCE)

    val statistics: StatisticsSummaryMto = withContext(ioDispatcher) {
        getStatisticSummary(type, range)
    }
    // withContext resumes on the caller's dispatcher, so this update runs on the calling thread,
    // not on ioDispatcher.
    state.setValue(FinancesStatisticState.Loaded(type, statistics))
}
