/*
 * Coroutine body that runs when loading the public service actions fails. It hands the error to
 * the view model's errorHandler, then switches the view model's state LiveData to the shared
 * ServicesState.Error. invoke creates a fresh copy through create with the same view model and
 * error, and runs it once with Unit; the body does not suspend.
 */
package ru.belnovia.dbo.client.android.ui.publicservices;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.publicservices.PublicServicesViewModel$loadActions$handler$1$1", f = "PublicServicesViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadActionsFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PublicServicesViewModel viewModel;
    public final Throwable error;

    public LoadActionsFailureHandler(PublicServicesViewModel viewModel, Throwable error, Continuation<? super LoadActionsFailureHandler> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadActionsFailureHandler(viewModel, error, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((LoadActionsFailureHandler) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure the coroutine was resumed with is rethrown here, which leaves the view model
        // unchanged in that case.
        ResultKt.throwOnFailure(result);
        viewModel.errorHandler.onError(error);
        // LiveData.setValue must be called on the main thread, so this body has to run on the main
        // dispatcher.
        viewModel.state.setValue(ServicesState.Error.INSTANCE);
        return Unit.INSTANCE;
    }
}
