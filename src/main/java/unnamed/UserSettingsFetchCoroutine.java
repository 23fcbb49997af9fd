/*
 * A suspend lambda body that requests the user's settings through the view model's messenger and
 * returns the reply as the lambda's result. invoke builds a fresh instance for the given
 * continuation through create, then runs invokeSuspend directly with Unit. invokeSuspend keeps no
 * state between calls and simply returns whatever sendAndWait returns.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ru.belnovia.dbo.client.android.ui.profile.ProfileViewModel;
import ru.belnovia.dbo.client.protocol.user.GetUserSettingsRequest;

@DebugMetadata(
   m = "invokeSuspend",
   c = "ru.belnovia.dbo.client.android.ui.profile.ProfileViewModel$getUserSettings$2",
   f = "ProfileViewModel.kt",
   l = {}
)
public final class UserSettingsFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModel viewModel;

    public UserSettingsFetchCoroutine(ProfileViewModel viewModel, Continuation<? super UserSettingsFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance bound to the caller's continuation; the value argument is
        // not used.
        return new UserSettingsFetchCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((UserSettingsFetchCoroutine) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        Messenger messenger = this.viewModel.messenger;
        if (messenger != null) {
            return messenger.sendAndWait(new GetUserSettingsRequest(), new CachedEntry());
        } else {
            // The messenger property has not been set yet; this helper throws, so the throw null
            // below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
            throw null;
        }
    }
}
