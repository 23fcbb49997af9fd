/*
 * Runs one request for the payment basket list through the view model's messenger as a Kotlin
 * coroutine body and hands back whatever sendAndWait returns. Kotlin's coroutine machinery calls
 * create to get a fresh instance bound to the same view model, and invokeSuspend then runs the
 * body.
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

import ru.belnovia.dbo.client.protocol.payment.basket.GetPaymentBasketListRequest;

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsViewModel$getBasketsList$2", f = "PaymentBasketsViewModel.kt", l = {}, m = "invokeSuspend")
public final class BasketsListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentBasketsViewModel viewModel;

    public BasketsListCoroutine(PaymentBasketsViewModel viewModel, Continuation<? super BasketsListCoroutine> continuation) {
        // Arity 2 matches the two arguments of invoke, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BasketsListCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope is only cast here; the body never uses it.
        return ((BasketsListCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so no request is sent in
        // that case.
        ResultKt.throwOnFailure(obj);
        Messenger messenger = PaymentBasketsViewModel.getMessenger(this.viewModel);
        if (messenger == null) {
            // Reading the messenger before it is set raises UninitializedPropertyAccessException;
            // that call always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
            throw null;
        }
        return messenger.sendAndWait(new GetPaymentBasketListRequest(), new CachedEntry());
    }
}
