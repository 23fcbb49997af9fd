package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ru.belnovia.dbo.client.android.ui.notifications.LoadErrorHandler;
import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListViewModel;

/**
 * Coroutine exception handler of the notification loads: a failure is reported and the list
 * switched to its error state in a new coroutine of the view model.
 */
public final class LoadingErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final NotificationsListViewModel viewModel;

    public LoadingErrorHandler(NotificationsListViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable th) {
        CoroutineLaunch.launchFrom(viewModel, new LoadErrorHandler(viewModel, th, null));
    }
}
