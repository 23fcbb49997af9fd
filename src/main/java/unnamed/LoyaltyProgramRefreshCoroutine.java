/*
 * Runs as a coroutine body. create makes a fresh instance for each start, invoke starts that
 * instance with Unit, and invokeSuspend sends one partner category request through the view
 * model's messenger and returns the categories as a list.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ru.belnovia.dbo.client.protocol.partner.GetPartnerCategoryListRequest;
import ru.belnovia.dbo.client.protocol.partner.GetPartnerCategoryListResponse;
import ru.belnovia.dbo.client.protocol.partner.PartnerCategoryMto;

/**
 * Loads the partner categories of the cashback tab; null when the server sends none.
 */
public final class LoyaltyProgramRefreshCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final CashbackViewModel viewModel;

    public LoyaltyProgramRefreshCoroutine(CashbackViewModel viewModel, Continuation<? super LoyaltyProgramRefreshCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoyaltyProgramRefreshCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Object> p2) {
        // invokeSuspend passes no continuation to any call it makes, so the whole body runs in one
        // pass without suspending.
        return ((LoyaltyProgramRefreshCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        Messenger messenger = CashbackViewModel.getMessenger(this.viewModel);
        // A messenger that has not been set raises UninitializedPropertyAccessException naming
        // messenger, so no request is sent.
        if (messenger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
            throw null;
        }
        GetPartnerCategoryListResponse response = messenger.sendAndWait(new GetPartnerCategoryListRequest(), new CachedEntry());
        PartnerCategoryMto[] categories = response.getPartnerCategories();
        // asList wraps the array without copying it, so the list shares the array's elements; a
        // null array gives null, not an empty list.
        List<PartnerCategoryMto> list = categories != null ? ArraysKt.asList(categories) : null;
        return list;
    }
}
