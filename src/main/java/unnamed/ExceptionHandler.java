/*
 * Coroutine context element that serves as the exception handler for a notifications list view
 * model. Each uncaught coroutine exception is handed to a LoadErrorHandler launched from that view
 * model.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ru.belnovia.dbo.client.android.ui.notifications.LoadErrorHandler;
import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListViewModel;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final NotificationsListViewModel presenter;

    public ExceptionHandler(NotificationsListViewModel presenter) {
        // Registering under CoroutineExceptionHandler.Key is what lets coroutines find this
        // element as their handler.
        super(CoroutineExceptionHandler.Key);
        this.presenter = presenter;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable th) {
        CoroutineLaunch.launchFrom(presenter, new LoadErrorHandler(presenter, th, null));
    }
}
