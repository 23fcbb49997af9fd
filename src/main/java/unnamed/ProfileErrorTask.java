/*
 * Runs as a coroutine body with no suspension points: it checks the incoming result and then
 * passes the stored error to the view model's error handler. create copies the task onto a new
 * continuation, and invoke runs that copy at once, so each launch works on its own instance.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ru.belnovia.dbo.client.android.ui.profile.ProfileViewModel;

/**
 * Coroutine body that hands a failure of the profile's work to the view model's error handler,
 * on the view model's scope.
 */
public final class ProfileErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ProfileViewModel viewModel;
    public final Throwable error;

    public ProfileErrorTask(ProfileViewModel viewModel, Throwable error, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProfileErrorTask(viewModel, error, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ProfileErrorTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the resumed result is a failure, so the handler is reached
        // only for a successful resume.
        ResultKt.throwOnFailure(result);
        viewModel.getErrors().onError(error);
        return Unit.INSTANCE;
    }
}
