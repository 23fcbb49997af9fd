package unnamed;

import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;

public final class ProfileErrorNavigation extends sX implements yJ {
    public final Throwable $exception;

    public ProfileErrorNavigation(Throwable th) {
        super(1);
        this.$exception = th;
    }

    /**
     * Forwards the error to the fragment's indicator; when it has not been set yet, reports that
     * and throws instead of dropping the error.
     */
    @Override
    public final Object o(Object obj) {
        ProfileFragment profileFragment = (ProfileFragment) obj;
        PR.f("$this$navigate", profileFragment);
        Throwable th = this.$exception;
        PR.f("exception", th);
        FileStorage fileStorage = profileFragment.loadingIndicator;
        if (fileStorage != null) {
            fileStorage.reportError(th);
            return yF0.a;
        }
        PR.l("exceptionDisplayer");
        throw null;
    }
}
