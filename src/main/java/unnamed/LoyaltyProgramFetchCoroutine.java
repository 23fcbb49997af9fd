package unnamed;

import ru.belnovia.dbo.client.protocol.account.GetLoyaltyProgramRequest;
import ru.belnovia.dbo.client.protocol.account.GetLoyaltyProgramResponse;

@CoroutineDebugInfo(c = "ru.belnovia.dbo.client.android.ui.cashback.CashbackViewModel$getLoyaltyProgram$2", f = "CashbackViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoyaltyProgramFetchCoroutine extends SuspendLambda implements Function2 {
    public final CashbackViewModel viewModel;

    public LoyaltyProgramFetchCoroutine(CashbackViewModel viewModel, Continuation<? super LoyaltyProgramFetchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        return new LoyaltyProgramFetchCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        // Each invoke builds a fresh instance through create, so no state is shared between calls.
        return ((LoyaltyProgramFetchCoroutine) create((Continuation) p2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CashbackViewModel viewModel = this.viewModel;
        Messenger messenger = CashbackViewModel.getMessenger(viewModel);

        if (messenger != null) {
            return ((GetLoyaltyProgramResponse) messenger.sendAndWait(new GetLoyaltyProgramRequest(), new CachedEntry())).getLoyaltyProgram();
        }
        else {
            // Reached only when the view model's messenger was never assigned, and this call
            // always throws.
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
            throw null;
        }
    }
}
