/*
 * Suspend lambda that asks the server for one page of a category's statistics summary for
 * CategoryStatisticViewModel. The view model and page coordinates are captured at construction.
 * create copies them into a fresh instance bound to a new continuation, and invoke runs that copy
 * from a CoroutineScope. invokeSuspend then builds the request from the view model's categoryId
 * and period and hands it to the repository's sender. Whatever sendAndWait returns becomes the
 * lambda's result unchanged.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import com.welrotec.dbo.client.protocol.PageMto;

import ru.belnovia.dbo.client.protocol.statistics.GetStatisticsCategorySummaryRequest;

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticViewModel$getStatisticsCategorySummary$2", f = "CategoryStatisticViewModel.kt", l = {}, m = "invokeSuspend")
public final class CategorySummaryFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    // Page number and size are copied into PageMto as given; nothing here checks their range.
    public final int $pageIndex;
    public final int $pageSize;
    public final ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticViewModel this$0;

    public CategorySummaryFetcher(ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticViewModel categoryStatisticViewModel, int pageIndex, int i, Continuation predicate) {
        super(2, predicate);
        this.this$0 = categoryStatisticViewModel;
        this.$pageIndex = pageIndex;
        this.$pageSize = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation predicate) {
        // Each coroutine start gets its own instance with the same captured values, so one lambda
        // can be launched more than once.
        return new CategorySummaryFetcher(this.this$0, this.$pageIndex, this.$pageSize, predicate);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategorySummaryFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the lambda is resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(obj);
        ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticViewModel categoryStatisticViewModel = this.this$0;
        HistoryRequestSender historyRequestSender = categoryStatisticViewModel.repository;
        // Category and period are read from the view model when the lambda runs, not when it was
        // created, so changes made in between are included.
        GetStatisticsCategorySummaryRequest getStatisticsCategorySummaryRequest = new GetStatisticsCategorySummaryRequest(categoryStatisticViewModel.categoryId, categoryStatisticViewModel.period, new PageMto(this.$pageIndex, this.$pageSize));
        CachedEntry cachedEntry = new CachedEntry();
        return historyRequestSender.sender.sendAndWait(getStatisticsCategorySummaryRequest, cachedEntry);
    }
}
