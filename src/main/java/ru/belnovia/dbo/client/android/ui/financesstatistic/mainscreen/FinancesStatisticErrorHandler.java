package ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen;

import ru.belnovia.dbo.client.protocol.statistics.StatisticsTypeMto;

import unnamed.Continuation;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Unit;

/**
 * Coroutine body run when loading statistics fails: it emits the error and records Error for the
 * type that failed.
 */
@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen.FinancesStatisticViewModel$getExceptionHandler$1$1", f = "FinancesStatisticViewModel.kt", l = {}, m = "invokeSuspend")
public final class FinancesStatisticErrorHandler extends SuspendLambda implements Function2 {
    public final FinancesStatisticViewModel viewModel;
    public final Throwable error;
    public final StatisticsTypeMto statisticsType;

    public FinancesStatisticErrorHandler(FinancesStatisticViewModel viewModel, Throwable error,
            StatisticsTypeMto statisticsType, Continuation<? super FinancesStatisticErrorHandler> continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.error = error;
        this.statisticsType = statisticsType;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // The captured error and type are copied into the new instance, so every run reports the
        // same failure.
        Throwable error = this.error;
        StatisticsTypeMto statisticsType = this.statisticsType;
        return new FinancesStatisticErrorHandler(viewModel, error, statisticsType, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation runs on a fresh copy made by create.
        return ((FinancesStatisticErrorHandler) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before handling.
        ResultKt.throwOnFailure(result);

        // Обработка ошибки
        FinancesStatisticViewModel viewModel = this.viewModel;
        // The error is emitted before the state is updated to Error for this statisticsType.
        viewModel.errors.onError(error);
        viewModel.state.setValue(new FinancesStatisticState.Error(statisticsType));
        return Unit.INSTANCE;
    }
}
