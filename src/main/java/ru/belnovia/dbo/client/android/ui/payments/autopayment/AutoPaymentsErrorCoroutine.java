/*
 * Handles a failed auto-payments list update on behalf of the view model. The error goes to the
 * view model's error handler, the screen content switches to the empty state, and loading is
 * cleared. create and invoke follow the coroutine-lambda contract: each call builds a fresh
 * instance bound to the same view model and error, then runs invokeSuspend. The body has no
 * suspension points, so it finishes in one pass and returns Unit.
 */
package ru.belnovia.dbo.client.android.ui.payments.autopayment;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.AutoPaymentsListViewModel;

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.payments.autopayment.AutoPaymentsListViewModel$update$handler$1$1", f = "AutoPaymentsListViewModel.kt", l = {}, m = "invokeSuspend")
public final class AutoPaymentsErrorCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AutoPaymentsListViewModel viewModel;
    public final Throwable error;

    /**
     * @param viewModel an instance of AutoPaymentsListViewModel
     * @param error an instance of Throwable
     */
    public AutoPaymentsErrorCoroutine(AutoPaymentsListViewModel viewModel, Throwable error, Continuation<? super AutoPaymentsErrorCoroutine> continuation)
    {
        // Arity 2 matches the (scope, continuation) shape of Function2.
        super(2, (Continuation) continuation);

        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AutoPaymentsErrorCoroutine(viewModel, error, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;

        return ((AutoPaymentsErrorCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows when the result passed in holds a failure, so a failed start never reaches the
        // state changes below.
        ResultKt.throwOnFailure(obj);

        AutoPaymentsListViewModel autoPaymentsListViewModel = viewModel;

        autoPaymentsListViewModel.getErrorHandler().onError(error);

        AutoPaymentsListState.Empty empty = AutoPaymentsListState.Empty.INSTANCE;
        MutableLiveData<AutoPaymentsListScreenState> screenState = autoPaymentsListViewModel.getState();
        AutoPaymentsListScreenState currentState = screenState.getValue();
        // Mask 1 makes copy take loading from the current state, so the false argument is ignored
        // and only the content becomes Empty. A null current value stays null. LiveData allows
        // setValue only on the main thread.
        screenState.setValue(currentState != null ? AutoPaymentsListScreenState.copy(currentState, false, empty, 1) : null);

        autoPaymentsListViewModel.setLoading(false);

        return Unit.INSTANCE;
    }
}
