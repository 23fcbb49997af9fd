/*
 * Placed in a coroutine context, it catches uncaught failures of the loading coroutine and hands
 * each error to a LoadActionsFailureHandler, which is launched through the view model.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ru.belnovia.dbo.client.android.ui.publicservices.LoadActionsFailureHandler;
import ru.belnovia.dbo.client.android.ui.publicservices.PublicServicesViewModel;

/**
 * A failed load of the public services is reported on the main thread and moves the screen to Error.
 */
public final class LoadActionsExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final PublicServicesViewModel viewModel;

    public LoadActionsExceptionHandler(PublicServicesViewModel viewModel) {
        // Coroutines find this handler in their context by CoroutineExceptionHandler.Key, so it
        // registers under that key.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        // The failing coroutine's context is not used; only the view model and the error are
        // passed on.
        CoroutineLaunch.launchFrom(viewModel, new LoadActionsFailureHandler(viewModel, error, null));
    }
}
