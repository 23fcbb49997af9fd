/*
 * A coroutine exception handler for the debts list. When a coroutine in that context fails, it
 * launches LoadDebtsErrorHandler from the view model with the error, and that handler deals with
 * the failure.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ru.belnovia.dbo.client.android.ui.debts.DebtsListViewModel;
import ru.belnovia.dbo.client.android.ui.debts.LoadDebtsErrorHandler;

/**
 * A failed debts load is reported on the main thread and moves the screen to Error.
 */
public final class DebtsExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final DebtsListViewModel viewModel;

    public DebtsExceptionHandler(DebtsListViewModel viewModel) {
        // Registering under CoroutineExceptionHandler.Key makes this element replace any other
        // exception handler when coroutine contexts are combined.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        CoroutineLaunch.launchFrom(viewModel, new LoadDebtsErrorHandler(viewModel, error, null));
    }
}
