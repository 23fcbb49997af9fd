/*
 * Coroutine body that reports a failed profile settings update. It passes the error to the view
 * model's error handler, then posts a ProfileUpdateState.Error built from the debt-notification
 * flag of the settings. invoke builds a fresh copy through create, carrying over the view model,
 * error and settings, and runs it once with Unit; the body never suspends.
 */
package ru.belnovia.dbo.client.android.ui.profile;

import ru.belnovia.dbo.client.protocol.user.UserSettingsMto;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.profile.ProfileViewModel$updateSettings$handler$1$1", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSettingsFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModel viewModel;
    public final Throwable error;
    public final UserSettingsMto settings;

    public UpdateSettingsFailureHandler(ProfileViewModel viewModel, Throwable error, UserSettingsMto settings, Continuation<? super UpdateSettingsFailureHandler> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.error = error;
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateSettingsFailureHandler(viewModel, error, settings, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each call gets a new instance with its own continuation, and the captured fields are
        // passed along unchanged.
        return ((UpdateSettingsFailureHandler) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that failure is rethrown here, before any
        // view model state is touched.
        ResultKt.throwOnFailure(result);
        viewModel.getErrors().onError(error);
        // The error is reported first and the intent is set second, so observers of the intents
        // see Error only after the error callback has run.
        viewModel.getIntents().setValue(new ProfileUpdateState.Error(settings.isDebtNotification()));
        return Unit.INSTANCE;
    }
}
