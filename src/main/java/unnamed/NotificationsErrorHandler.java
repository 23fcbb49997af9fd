package unnamed;

import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListFragment;

public final class NotificationsErrorHandler extends BasePresenter<NotificationsListFragment> implements ExceptionHandler {


    @Override
    public final void handleException(Throwable exception)
    {
        PR.f("exception", exception);
        ShowExceptionAction action = new ShowExceptionAction(exception);
        this.navigator.navigate(action);
    }


}
