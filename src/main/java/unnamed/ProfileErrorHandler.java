/*
 * Profile-screen error callback: it rejects a null throwable and then has the navigator run
 * ProfileErrorNavigation, which shows the error on the fragment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;

public final class ProfileErrorHandler extends NavigatingViewState<ProfileFragment> implements ThrowableCallback {
    @Override
    public final void onError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        navigator.navigate(new ProfileErrorNavigation(exception));
    }
}
