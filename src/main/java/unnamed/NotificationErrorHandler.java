/*
 * Catches failures of coroutines whose context contains it and reports them to the notifications
 * view model. It is registered under CoroutineExceptionHandler.Key, and it turns each uncaught
 * exception into a LoadErrorHandler launched on that view model through
 * CoroutineLaunch.launchFrom. The failing context itself is not used.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ru.belnovia.dbo.client.android.ui.notifications.LoadErrorHandler;
import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListViewModel;

/**
 * Passes coroutine failures of the notifications screen to its view model.
 */
public final class NotificationErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final NotificationsListViewModel notifications;

    public NotificationErrorHandler(NotificationsListViewModel owner) {
        super(CoroutineExceptionHandler.Key);
        this.notifications = owner;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable cause) {
        CoroutineLaunch.launchFrom(notifications, new LoadErrorHandler(notifications, cause, null));
    }

}
