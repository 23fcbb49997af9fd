/*
 * Suspend lambda of arity two that deletes an auto payment. Run with a CoroutineScope, it reads
 * the view model's messenger, builds a DeleteAutoPaymentRequest from the view model's auto payment
 * id, and returns what messenger.sendAndWait gives for that request and a new CachedEntry. create
 * clones the lambda, bound to the same view model and a new continuation, and invoke builds that
 * clone and runs its body at once.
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

import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsViewModel;
import ru.belnovia.dbo.client.protocol.payment.DeleteAutoPaymentRequest;

@DebugMetadata(
        c = "ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsViewModel$deleteAutoPayment$2",
        f = "AutoPaymentDetailsViewModel.kt",
        l = {}, m = "invokeSuspend"
)
public final class DeleteAutoPaymentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AutoPaymentDetailsViewModel viewModel;

    public DeleteAutoPaymentCoroutine(AutoPaymentDetailsViewModel viewModel, Continuation<? super DeleteAutoPaymentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new DeleteAutoPaymentCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        CoroutineScope provider = (CoroutineScope) arg;
        return ((DeleteAutoPaymentCoroutine) this.create(provider, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, before any request is built.
        ResultKt.throwOnFailure(o);
        AutoPaymentDetailsViewModel detailsViewModel = viewModel;
        Messenger messenger = AutoPaymentDetailsViewModel.getMessenger(detailsViewModel);
        if (messenger == null) {
            // A messenger that was never set throws UninitializedPropertyAccessException naming
            // messenger, so nothing is sent; the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
            throw null;
        }
        DeleteAutoPaymentRequest request = new DeleteAutoPaymentRequest(detailsViewModel.getAutoPaymentId());
        CachedEntry entry = new CachedEntry();
        return messenger.sendAndWait(request, entry);
    }
}
