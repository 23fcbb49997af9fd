package unnamed;

import ru.belnovia.dbo.client.android.ui.profile.ProfileViewModel;
import ru.belnovia.dbo.client.protocol.user.GetUserSettingsRequest;

@DebugMetadata(
   m = "invokeSuspend",
   c = "ru.belnovia.dbo.client.android.ui.profile.ProfileViewModel$getUserSettings$2",
   f = "ProfileViewModel.kt",
   l = {}
)
public final class UserSettingsFetchCoroutine extends SuspendLambda implements Function2 {
    public final ProfileViewModel viewModel;

    public UserSettingsFetchCoroutine(ProfileViewModel viewModel, Continuation<? super UserSettingsFetchCoroutine> continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new UserSettingsFetchCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShapeModelProvider coroutineScope = (ShapeModelProvider) scope;
        // A new instance is made for every call, so calls share no state.
        return ((UserSettingsFetchCoroutine) this.create((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Messenger messenger = ProfileViewModel.getMessenger(this.viewModel);
        if (messenger != null) {
            // Whatever send returns is returned as the coroutine's result.
            return messenger.sendAndWait(new GetUserSettingsRequest(), new CachedEntry());
        } else {
            // Throws when the messenger has not been set yet; the throw null below is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
            throw null;
        }
    }
}
