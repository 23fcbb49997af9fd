/*
 * Coroutine exception handler that passes any uncaught error to the profile view model by
 * launching a ProfileErrorTask from it.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ru.belnovia.dbo.client.android.ui.profile.ProfileViewModel;

public final class ErrorHandler2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ProfileViewModel profileHost;

    public ErrorHandler2(ProfileViewModel profileViewModel) {
        // Registered under the CoroutineExceptionHandler key, so a coroutine context containing it
        // uses it as its handler.
        super(CoroutineExceptionHandler.Key);
        this.profileHost = profileViewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        ProfileViewModel profileHost = this.profileHost;
        CoroutineLaunch.launchFrom(profileHost, new ProfileErrorTask(profileHost, error, null));
    }
}
