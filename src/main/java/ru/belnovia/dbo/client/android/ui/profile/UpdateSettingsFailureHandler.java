package ru.belnovia.dbo.client.android.ui.profile;

import ru.belnovia.dbo.client.protocol.user.UserSettingsMto;

import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.CoroutineSingletons;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Unit;

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.profile.ProfileViewModel$updateSettings$handler$1$1", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSettingsFailureHandler extends SuspendLambda implements Function2 {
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
    public final Continuation a(Continuation completion, Object value) {
        // Builds a fresh instance bound to the new continuation, carrying over the same captured
        // values.
        return new UpdateSettingsFailureHandler(viewModel, error, settings, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((UpdateSettingsFailureHandler) a((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before any work is done.
        ResultKt.b(result);
        viewModel.errorHandler.handle(error);
        // Publishes the Error state with the notification flag of the settings that failed to
        // save.
        viewModel.updateState.j(new ProfileUpdateState.Error(settings.isDebtNotification()));
        return Unit.INSTANCE;
    }
}
