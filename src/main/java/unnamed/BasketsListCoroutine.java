package unnamed;

import ru.belnovia.dbo.client.protocol.payment.basket.GetPaymentBasketListRequest;

@SuspendDebugInfo(c = "ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsViewModel$getBasketsList$2", f = "PaymentBasketsViewModel.kt", l = {}, m = "invokeSuspend")
public final class BasketsListCoroutine extends SuspendBlock implements FoldOperation {
    public final PaymentBasketsViewModel viewModel;

    // Arity 2 matches invoke(scope, continuation). The view model is passed on to every fresh
    // instance that create makes.
    public BasketsListCoroutine(PaymentBasketsViewModel viewModel, CoroutineContinuation<? super BasketsListCoroutine> continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object obj) {
        return new BasketsListCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScopeHandle coroutineScope = (CoroutineScopeHandle) obj;
        // Each call runs on a new instance from create, so no state carries over from earlier
        // runs.
        return ((BasketsListCoroutine) create((CoroutineContinuation) obj2, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(obj);
        MessageChannel messenger = PaymentBasketsViewModel.getMessenger(this.viewModel);
        // A missing messenger never reaches send; the throw makes sure this branch ends here.
        if (messenger == null) {
            Preconditions.throwUninitialized("messenger");
            throw null;
        }
        // A fresh list request is sent on every run, and the result of send becomes this block's
        // result.
        return messenger.send(new GetPaymentBasketListRequest(), new ResourceSource());
    }
}
