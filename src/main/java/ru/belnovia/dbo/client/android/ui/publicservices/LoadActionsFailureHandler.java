package ru.belnovia.dbo.client.android.ui.publicservices;

import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.CoroutineSingletons;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Unit;

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.publicservices.PublicServicesViewModel$loadActions$handler$1$1", f = "PublicServicesViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadActionsFailureHandler extends SuspendLambda implements Function2 {
    public final PublicServicesViewModel viewModel;
    public final Throwable error;

    public LoadActionsFailureHandler(PublicServicesViewModel viewModel, Throwable error, Continuation<? super LoadActionsFailureHandler> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new LoadActionsFailureHandler(viewModel, error, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((LoadActionsFailureHandler) a((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure.
        ResultKt.b(result);
        viewModel.errorHandler.handle(error);
        // Errors always end in the shared Error state; the actions list is not kept.
        viewModel.state.j(ServicesState.Error.INSTANCE);
        return Unit.INSTANCE;
    }
}
