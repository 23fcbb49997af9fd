package unnamed;

import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;

public final class ProfileErrorHandler extends NavigatingViewState<ProfileFragment> implements ProfileView {
    @Override
    public final void onError(Throwable exception) {
        // Throws if exception is null before any navigation happens.
        PR.f("exception", exception);
        // The error is shown through the fragment once navigation runs on it.
        navigator.navigate(new ProfileErrorNavigation(exception));
    }
}
