/*
 * A one-argument Kotlin function object that captures an exception when created. Applied to a
 * TemplatesFragment during navigation, it shows that exception through the fragment's
 * loadMoreHelper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.ui.payments.templates.TemplatesFragment;

public final class TemplatesErrorNavigation extends Lambda implements Function1 {

    public TemplatesErrorNavigation(Exception exception) {
        // Arity 1 for the Lambda base, matching the single fragment argument of invoke.
        super(1);
        this.exception = exception;
    }

    public final Throwable exception;

    /**
     * Runs against the fragment given by navigate and reports the stored exception through its
     * exceptionDisplayer.
     */
    @Override
    public final Object invoke(Object navigate) {
        // An argument that is not a TemplatesFragment fails this cast before the null checks run.
        TemplatesFragment TemplatesFragment = (TemplatesFragment) navigate;

        Intrinsics.checkNotNullParameter(TemplatesFragment, "$this$navigate"); //NON-NLS
        Intrinsics.checkNotNullParameter(exception, "exception"); //NON-NLS
        // loadMoreHelper is typed FileStorage and is used here only for showError.
        FileStorage exceptionDisplayer = TemplatesFragment.loadMoreHelper;

        if (exceptionDisplayer != null) {
            exceptionDisplayer.showError(exception);
            return Unit.INSTANCE;
        } else {
            // Throws when exceptionDisplayer was never set, so the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("exceptionDisplayer");
        }
        throw null;
    }

}
