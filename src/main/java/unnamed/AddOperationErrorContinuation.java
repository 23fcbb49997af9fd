/*
 * Kotlin coroutine body that reports a captured throwable to the view model's source and then
 * switches the view model's state to Failure. create copies the captured view model and throwable
 * into a fresh instance for each continuation. invoke builds that instance and runs invokeSuspend
 * at once with Unit.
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

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.paymentbasket.addoperation.AddOperationViewModel$update$handler$1$1", f = "AddOperationViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddOperationErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddOperationViewModel viewModel;
    public final Throwable throwable;

    public AddOperationErrorContinuation(AddOperationViewModel viewModel, Throwable throwable, Continuation<? super AddOperationErrorContinuation> continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.throwable = throwable;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new AddOperationErrorContinuation(this.viewModel, this.throwable, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        return ((AddOperationErrorContinuation)this.create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any side effect, so onError and the state change
        // run only on a normal resume.
        ResultKt.throwOnFailure(object);
        AddOperationViewModel viewModel = this.viewModel;
        // onError runs before the state is set to Failure, and the body returns Unit without
        // suspending.
        viewModel.getSource().onError(this.throwable);
        AddOperationState.Failure failure = AddOperationState.Failure.INSTANCE;
        viewModel.getState().set(failure);
        return Unit.INSTANCE;
    }
}
