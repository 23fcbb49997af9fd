/*
 * Coroutine exception handler for the finance statistics screen. It passes any exception it
 * receives, along with the statistics type it was built for, to a FinancesStatisticErrorHandler
 * launched through CoroutineLaunch on the view model.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen.FinancesStatisticErrorHandler;
import ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen.FinancesStatisticViewModel;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsTypeMto;

public final class StatisticsErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final FinancesStatisticViewModel screen;
    public final StatisticsTypeMto statisticsType;

    public StatisticsErrorHandler(FinancesStatisticViewModel screen, StatisticsTypeMto statisticsType) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find this
        // element in a coroutine context.
        super(CoroutineExceptionHandler.Key);
        this.screen = screen;
        this.statisticsType = statisticsType;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        CoroutineLaunch.launchFrom(screen, new FinancesStatisticErrorHandler(screen, throwable, statisticsType, null));
    }
}
