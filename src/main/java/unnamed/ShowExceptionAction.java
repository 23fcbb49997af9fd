/*
 * Kotlin lambda run with a NotificationsListFragment receiver. It shows the captured throwable
 * through the fragment's toolbarController FileStorage and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListFragment;

public final class ShowExceptionAction extends Lambda implements Function1 {
    public final Throwable exception;

    public ShowExceptionAction(Throwable exception) {
        super(1);
        this.exception = exception;
    }




    @Override
    public final Object invoke(Object receiver) {
        NotificationsListFragment navigate = (NotificationsListFragment) receiver;
        Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
        Throwable exception = this.exception;
        Intrinsics.checkNotNullParameter(exception, "exception");
        FileStorage displayer = navigate.toolbarController;
        // An unset field makes Kotlin throw UninitializedPropertyAccessException naming
        // exceptionDisplayer; the following throw is never reached.
        if (displayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exceptionDisplayer");
            throw null;
        }

        displayer.showError(exception);
        return Unit.INSTANCE;
    }
}
