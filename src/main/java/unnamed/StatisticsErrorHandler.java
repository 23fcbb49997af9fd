package unnamed;

import ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen.FinancesStatisticErrorHandler;
import ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen.FinancesStatisticViewModel;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsTypeMto;

/**
 * Reports any exception routed here through a FinancesStatisticErrorHandler, passing the
 * statistics type this handler was built with.
 */
public final class StatisticsErrorHandler extends BaseCallback implements ExceptionHandler2 {

    public final FinancesStatisticViewModel screen;
    public final StatisticsTypeMto statisticsType;

    public StatisticsErrorHandler(FinancesStatisticViewModel screen, StatisticsTypeMto statisticsType) {
        super(ExceptionHandler2.RegistrarKey.INSTANCE);
        this.screen = screen;
        this.statisticsType = statisticsType;
    }

    @Override
    public void handleException(Events context, Throwable throwable) {
        // The context argument is not read, so every failure takes the same path.
        Dialogs.launchFrom(screen, new FinancesStatisticErrorHandler(screen, throwable, statisticsType, null));
    }
}
