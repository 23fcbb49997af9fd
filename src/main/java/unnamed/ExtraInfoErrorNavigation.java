/*
 * Kotlin one-argument lambda run against the profile extra info fragment; it shows the captured
 * error through the fragment's display.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.ui.profile.extrainfo.ProfileExtraInfoFragment;

/**
 * Takes the fragment as its one argument and passes the captured exception to the fragment's
 * exceptionDisplayer.
 */
public final class ExtraInfoErrorNavigation extends Lambda implements Function1 {
    /**
     * The error to show, fixed at construction.
     */
    public final Throwable exception;

    public ExtraInfoErrorNavigation(Throwable exception) {
        // Declares an arity of 1 to the Kotlin runtime.
        super(1);
        this.exception = exception;
    }

    @Override
    public final Object invoke(Object arg) {
        ProfileExtraInfoFragment fragment = (ProfileExtraInfoFragment) arg;
        // Both the fragment and the exception must be non-null; a null fails here before anything
        // is shown.
        Intrinsics.checkNotNullParameter(fragment, "$this$navigate");
        Throwable exception = this.exception;
        Intrinsics.checkNotNullParameter(exception, "exception");
        FileStorage displayer = fragment.exceptionDisplayer;
        // Null only if the fragment never assigned its exceptionDisplayer.
        if (displayer != null) {
            displayer.showError(exception);
            return Unit.INSTANCE;
        }
        // Reached only when exceptionDisplayer was never assigned, and this call always throws.
        // The throw below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("exceptionDisplayer");
        throw null;
    }
}
