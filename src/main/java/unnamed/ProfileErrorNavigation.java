/*
 * One-argument Kotlin lambda that captures a throwable and, when applied to a ProfileFragment,
 * passes the throwable to the fragment's loadingIndicator through showError. It returns Unit, or
 * throws if that field was never set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;

public final class ProfileErrorNavigation extends Lambda implements Function1 {
    public final Throwable $exception;

    public ProfileErrorNavigation(Throwable th) {
        super(1);
        this.$exception = th;
    }

    @Override
    public final Object invoke(Object obj) {
        ProfileFragment profileFragment = (ProfileFragment) obj;
        // The receiver and the captured exception are both null-checked before any use.
        Intrinsics.checkNotNullParameter(profileFragment, "$this$navigate");
        Throwable th = this.$exception;
        Intrinsics.checkNotNullParameter(th, "exception");
        FileStorage fileStorage = profileFragment.loadingIndicator;
        if (fileStorage != null) {
            fileStorage.showError(th);
            return Unit.INSTANCE;
        }
        // This call always throws, naming the property exceptionDisplayer, so the throw null after
        // it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("exceptionDisplayer");
        throw null;
    }
}
