/*
 * Coroutine body that requests the first page of debts with a given page size. The view model's
 * repository sender gets a GetDebtsRequest for page 0 together with a fresh CachedEntry, and
 * whatever sendAndWait returns becomes the body's result.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.PageMto;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.belnovia.dbo.client.protocol.debt.GetDebtsRequest;
import ru.belnovia.dbo.client.android.ui.debts.DebtsListViewModel;

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.debts.DebtsListViewModel$getDebts$2", f = "DebtsListViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetDebtsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int pageIndex;
    public final int pageSize;
    public final DebtsListViewModel viewModel;

    public GetDebtsContinuation(DebtsListViewModel debtsListViewModel, int pageSize, Continuation continuation) {
        super(2, continuation);
        this.viewModel = debtsListViewModel;
        // The page index is always 0 here; only the page size comes from the caller.
        this.pageIndex = 0;
        this.pageSize = pageSize;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the view model and page size into a new instance bound to the given continuation;
        // the value argument is not used.
        return new GetDebtsContinuation(this.viewModel, this.pageSize, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance and runs its body at once, with Unit as the incoming
        // result.
        GetDebtsContinuation in = (GetDebtsContinuation) create(scope, (Continuation) continuation);

        return in.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons acceptingInput = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any request is built.
        ResultKt.throwOnFailure(result);
        HistoryRequestSender debtsRepository = this.viewModel.repository;
        GetDebtsRequest getDebtsRequest = new GetDebtsRequest(new PageMto(this.pageIndex, this.pageSize));
        CachedEntry cachedEntry = new CachedEntry();

        return debtsRepository.sender.sendAndWait(getDebtsRequest, cachedEntry);
    }
}
