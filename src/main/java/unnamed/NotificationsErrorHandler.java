/*
 * Turns an error into a navigation step. It wraps the throwable in a ShowExceptionAction, whose
 * invoke expects a NotificationsListFragment receiver, and passes it to the inherited navigator.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListFragment;

public final class NotificationsErrorHandler extends NavigatingViewState<NotificationsListFragment> implements ThrowableCallback {


    @Override
    public final void onError(Throwable exception)
    {
        Intrinsics.checkNotNullParameter(exception, "exception");
        ShowExceptionAction action = new ShowExceptionAction(exception);
        this.navigator.navigate(action);
    }


}
