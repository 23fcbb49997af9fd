/*
 * Reports a failed category summary load. Its body passes the stored throwable to the view model's
 * errors handler and then moves state to CategoryStatisticState.Error. create makes a copy with
 * the same view model and error, bound to a new completion, and invoke runs that copy's body, so
 * each run uses a fresh instance.
 */
package ru.belnovia.dbo.client.android.ui.financesstatistic.category;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticViewModel$loadStatisticsCategorySummary$handler$1$1", f = "CategoryStatisticViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadCategorySummaryErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CategoryStatisticViewModel viewModel;
    public final Throwable error;

    public LoadCategorySummaryErrorHandler(CategoryStatisticViewModel viewModel, Throwable error,
            Continuation<? super LoadCategorySummaryErrorHandler> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadCategorySummaryErrorHandler(viewModel, error, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadCategorySummaryErrorHandler) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed value is a failure, so the reporting below runs only on a
        // normal start.
        ResultKt.throwOnFailure(result);

        // Обработка ошибки
        CategoryStatisticViewModel viewModel = this.viewModel;
        viewModel.errors.onError(error);
        // Set after onError, so the error is passed on before observers see the Error state;
        // LiveData.setValue must be called on the main thread.
        viewModel.state.setValue(CategoryStatisticState.Error.INSTANCE);
        return Unit.INSTANCE;
    }
}
