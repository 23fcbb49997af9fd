/*
 * Suspend lambda body that fetches a CashbackViewModel's loyalty program: it reads the view
 * model's messenger, sends a GetLoyaltyProgramRequest through sendAndWait and returns
 * getLoyaltyProgram of the response. create builds a fresh copy bound to the same view model for
 * each new completion, and invoke runs that copy at once with Unit as its starting result. The
 * body has no suspension point of its own, so the value is returned from the first invokeSuspend
 * call.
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

import ru.belnovia.dbo.client.protocol.account.GetLoyaltyProgramRequest;
import ru.belnovia.dbo.client.protocol.account.GetLoyaltyProgramResponse;

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.cashback.CashbackViewModel$getLoyaltyProgram$2", f = "CashbackViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoyaltyProgramFetchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    // View model whose messenger the body reads; create passes it to every new instance.
    public final CashbackViewModel viewModel;

    public LoyaltyProgramFetchCoroutine(CashbackViewModel viewModel, Continuation<? super LoyaltyProgramFetchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoyaltyProgramFetchCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Object> p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        // Each call works on a new instance, so state from one run never carries into another.
        return ((LoyaltyProgramFetchCoroutine) create(coroutineScope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, before any request is sent.
        ResultKt.throwOnFailure(result);
        CashbackViewModel viewModel = this.viewModel;
        Messenger messenger = CashbackViewModel.getMessenger(viewModel);

        if (messenger != null) {
            return ((GetLoyaltyProgramResponse) messenger.sendAndWait(new GetLoyaltyProgramRequest(), new CachedEntry())).getLoyaltyProgram();
        }
        else {
            // An unset messenger raises an uninitialized-property exception; the throw after it
            // exists only for flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
            throw null;
        }
    }
}
