package unnamed;

import ru.belnovia.dbo.client.android.ui.notifications.LoadErrorHandler;
import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListViewModel;

/**
 * Passes coroutine failures of the notifications screen to its view model.
 */
public final class NotificationErrorHandler extends BaseCallback implements ExceptionHandler2 {

    public final NotificationsListViewModel notifications;

    public NotificationErrorHandler(NotificationsListViewModel owner) {
        super(ExceptionHandler2.RegistrarKey.INSTANCE);
        this.notifications = owner;
    }

    /**
     * Each failure is handed to a new LoadErrorHandler launched from the view model, and the
     * execution context is ignored.
     */
    @Override
    public void handleException(ExecutionContext context, Throwable cause) {
        ViewModelLaunchers.launchFrom(notifications, new LoadErrorHandler(notifications, cause, null));
    }

}
