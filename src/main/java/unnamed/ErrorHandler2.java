package unnamed;

import ru.belnovia.dbo.client.android.ui.profile.ProfileViewModel;

public final class ErrorHandler2 extends Entity implements ExceptionHandler {
    public final ProfileViewModel profileHost;

    public ErrorHandler2(ProfileViewModel profileViewModel) {
        super(ExceptionHandler.Key.INSTANCE);
        this.profileHost = profileViewModel;
    }

    @Override
    public final void onError(Events events, Throwable error) {
        ProfileViewModel profileHost = this.profileHost;
        CoroutineLaunch.launchFrom(profileHost, new ProfileErrorTask(profileHost, error, null));
    }
}
