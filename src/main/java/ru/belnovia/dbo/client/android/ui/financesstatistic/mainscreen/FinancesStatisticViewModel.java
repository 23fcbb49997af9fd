package ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen;

import androidx.lifecycle.MutableLiveData;

import com.welrotec.dbo.client.protocol.temporal.DateRangeMto;

import ru.belnovia.dbo.client.protocol.statistics.GetStatisticsSummaryRequest;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsSummaryMto;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsTypeMto;

import unnamed.BaseViewModel;
import unnamed.CachedEntry;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.MutableFinancesErrorFlow;
import unnamed.StatisticsErrorHandler;
import unnamed.TypedExtraAnnotation;

/**
 * Unlike the other view models, this one loads nothing in its constructor. It also does not check
 * whether the messenger was injected.
 */
public final class FinancesStatisticViewModel extends BaseViewModel {

    public final MutableFinancesErrorFlow errors;
    public final MutableLiveData<FinancesStatisticState> state;

    @TypedExtraAnnotation
    private Messenger messenger;

    public FinancesStatisticViewModel() {
        super(0);
        errors = new MutableFinancesErrorFlow();
        state = new MutableLiveData<>(FinancesStatisticState.None.INSTANCE);
        InjectionHelper.injectInstance(this, FinancesStatisticViewModel.class, this);
    }

    /**
     * Gives code outside the class access to the injected messenger.
     */
    public static final Messenger getMessenger(FinancesStatisticViewModel viewModel) {
        // Returns null when injection did not supply a messenger.
        return viewModel.messenger;
    }

    /**
     * Asks the server for the statistics summary of the type for the period and waits for the answer.
     */
    public final StatisticsSummaryMto getStatisticSummary(StatisticsTypeMto type, DateRangeMto period) {
        return messenger.sendAndWait(new GetStatisticsSummaryRequest(type, period), new CachedEntry());
    }

    /**
     * Loads the statistics of the type for the period; a failure is reported with that type.
     */
    public final void loadStatistics(StatisticsTypeMto type, DateRangeMto period) {
        launchInScope(new StatisticsErrorHandler(this, type),
                (scope, continuation) -> StatisticsUpdateCoroutineKt.updateStatistics(this, type, period, continuation));
    }
}
