/*
 * Coroutine body that runs when loading notifications fails. It reports the captured throwable to
 * the view model's error handler and then switches the view model's UI state to the error state.
 * create copies the view model and throwable into a fresh instance bound to the given
 * continuation, and invoke builds that instance and runs it at once. The body has no suspension
 * point, so it finishes in a single invokeSuspend call.
 */
package ru.belnovia.dbo.client.android.ui.notifications;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.notifications.NotificationsListViewModel$loadNotifications$handler$1$1", f = "NotificationsListViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadErrorHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Throwable error;
    public final NotificationsListViewModel viewModel;

    public LoadErrorHandler(NotificationsListViewModel viewModel, Throwable th, Continuation<? super LoadErrorHandler> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call yields a new instance, so one handler object can be launched more than once
        // without sharing continuation state.
        return new LoadErrorHandler(this.viewModel, this.error, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((LoadErrorHandler) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; invoke always starts it with Unit,
        // which passes.
        ResultKt.throwOnFailure(obj);
        // Reporting comes first: if onError throws, the UI state is left unchanged.
        this.viewModel.errorHandler.onError(this.error);
        // Observers of uiState see ErrorState only after the error has been reported.
        this.viewModel.uiState.setValue(NotificationsState.ErrorState.INSTANCE);
        return Unit.INSTANCE;
    }
}
