/*
 * Reports a failed debts load. When it runs, it passes the stored throwable to the view model's
 * errors callback and then moves state to DebtsState.Error. create makes a copy with the same view
 * model and error, bound to a new completion, and invoke runs that copy, so each run uses a fresh
 * instance.
 */
package ru.belnovia.dbo.client.android.ui.debts;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.debts.DebtsListViewModel$loadDebts$handler$1$1", f = "DebtsListViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadDebtsErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DebtsListViewModel viewModel;
    public final Throwable error;

    public LoadDebtsErrorHandler(DebtsListViewModel viewModel, Throwable error,
            Continuation<? super LoadDebtsErrorHandler> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadDebtsErrorHandler(viewModel, error, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadDebtsErrorHandler) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed value is a failure, so the reporting below runs only on a
        // normal start.
        ResultKt.throwOnFailure(result);

        // Обработка ошибки
        DebtsListViewModel viewModel = this.viewModel;
        viewModel.errors.onError(error);
        // Set after onError, so the error is passed on before observers see Error;
        // LiveData.setValue must be called on the main thread.
        viewModel.state.setValue(DebtsState.Error.INSTANCE);
        return Unit.INSTANCE;
    }
}
