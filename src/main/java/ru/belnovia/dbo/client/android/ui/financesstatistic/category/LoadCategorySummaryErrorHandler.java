package ru.belnovia.dbo.client.android.ui.financesstatistic.category;

import unnamed.Continuation;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Unit;

/**
 * Coroutine body run when loading the category summary fails: it emits the error, then sets the
 * Error state.
 */
@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticViewModel$loadStatisticsCategorySummary$handler$1$1", f = "CategoryStatisticViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadCategorySummaryErrorHandler extends SuspendLambda implements Function2 {
    public final CategoryStatisticViewModel viewModel;
    public final Throwable error;

    public LoadCategorySummaryErrorHandler(CategoryStatisticViewModel viewModel, Throwable error,
            Continuation<? super LoadCategorySummaryErrorHandler> continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new LoadCategorySummaryErrorHandler(viewModel, error, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance is created for each call, so the original handler's continuation is never
        // reused.
        return ((LoadCategorySummaryErrorHandler) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any error handling runs.
        ResultKt.throwOnFailure(result);

        // Обработка ошибки
        CategoryStatisticViewModel viewModel = this.viewModel;
        // Emitting comes before the state change, so error consumers are notified no later than
        // the Error state appears.
        viewModel.errors.onError(error);
        viewModel.state.setValue(CategoryStatisticState.Error.INSTANCE);
        return Unit.INSTANCE;
    }
}
