/*
 * Loads one category's statistics for a fixed period and shows the result through LiveData. The
 * constructor stores the category and period, sets state to None and injects messenger and
 * serverSettings. It then builds the HistoryRequestSender and starts the first load.
 * loadCategorySummary and loadCategorySummaryPage both check serverSettings and launch
 * loadSummaryContinuation with a CategorySummaryExceptionHandler, and differ only in the flag and
 * page they pass. loadSummaryBlock runs a CategorySummaryFetcher directly for one page.
 */
package ru.belnovia.dbo.client.android.ui.financesstatistic.category;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import com.welrotec.dbo.client.protocol.temporal.DateRangeMto;

import ru.belnovia.dbo.client.protocol.statistics.StatisticsCategorySummaryMto;

import unnamed.BaseViewModel;
import unnamed.CategorySummaryFetcher;
import unnamed.CategorySummaryExceptionHandler;
import unnamed.HistoryRequestSender;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.CategoryExceptionHandler;
import unnamed.ServerSettings;
import unnamed.TypedExtraAnnotation;

public final class CategoryStatisticViewModel extends BaseViewModel {

    /**
     * Fixed per instance, as is period; another category or period needs a new view model.
     */
    public final String categoryId;
    public final DateRangeMto period;

    public final HistoryRequestSender repository;

    public final CategoryExceptionHandler errors;
    public final MutableLiveData<CategoryStatisticState> state;

    @TypedExtraAnnotation
    private ServerSettings serverSettings;

    @TypedExtraAnnotation
    private Messenger messenger;

    public CategoryStatisticViewModel(String categoryId, DateRangeMto period) {
        super(0);
        this.categoryId = categoryId;
        this.period = period;
        errors = new CategoryExceptionHandler();
        state = new MutableLiveData<>(CategoryStatisticState.None.INSTANCE);
        InjectionHelper.injectInstance(this, CategoryStatisticViewModel.class, this);
        // Injection must have supplied messenger; otherwise construction stops here, before the
        // repository is built or any load starts.
        if (messenger == null) {
            throw new IllegalStateException("lateinit property messenger has not been initialized");
        }
        repository = new HistoryRequestSender(messenger);
        // Called last, once every field is assigned.
        loadCategorySummary();
    }

    public final void requireServerSettings() {
        // Throws IllegalStateException when injection left serverSettings unset; both load methods
        // call it before launching.
        if (serverSettings == null) {
            throw new IllegalStateException("lateinit property serverSettings has not been initialized");
        }
    }

    /**
     * Run loading
     */
    public final void loadCategorySummary() {
        requireServerSettings();
        // Starts at page 0 with the flag set to true.
        launchInScope(new CategorySummaryExceptionHandler(this), (scope, continuation) -> LoadSummaryContinuationKt.loadSummaryContinuation(this, true, 0, continuation));
    }

    /**
     * Loads a further page of the category's operations; the rows already shown stay while it loads.
     */
    public final void loadCategorySummaryPage(int page) {
        requireServerSettings();
        // The page number is passed on as given, with the flag set to false.
        launchInScope(new CategorySummaryExceptionHandler(this), (scope, continuation) -> LoadSummaryContinuationKt.loadSummaryContinuation(this, false, page, continuation));
    }

    /**
     * Asks the server for the given page of the category's summary, ten items to a page, and waits
     * for the answer.
     */
    public final StatisticsCategorySummaryMto loadSummaryBlock(int page) {
        // invokeSuspend is called directly with a null continuation instead of being launched, so
        // the fetch runs on the calling thread and its return value is cast to the summary type.
        return (StatisticsCategorySummaryMto) new CategorySummaryFetcher(this, page, 10, null).invokeSuspend(Unit.INSTANCE);
    }
}
