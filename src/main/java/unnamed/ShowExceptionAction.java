package unnamed;

import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListFragment;

public final class ShowExceptionAction extends sX implements yJ {
    public final Throwable exception;

    public ShowExceptionAction(Throwable exception) {
        super(1);
        this.exception = exception;
    }




    @Override
    public final Object o(Object receiver) {
        NotificationsListFragment navigate = (NotificationsListFragment) receiver;
        PR.f("$this$navigate", navigate);
        Throwable exception = this.exception;
        PR.f("exception", exception);
        FileStorage displayer = navigate.toolbarController;
        if (displayer == null) {
            PR.l("exceptionDisplayer");
            throw null;
        }

        displayer.reportError(exception);
        return yF0.a;
    }
}
