/*
 * A coroutine context element that catches uncaught failures of the coroutines it is installed in.
 * It then starts LoadCategorySummaryErrorHandler through CoroutineLaunch.launchFrom, passing the
 * view model and the error.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticViewModel;
import ru.belnovia.dbo.client.android.ui.financesstatistic.category.LoadCategorySummaryErrorHandler;

/**
 * A failed category summary load is reported on the main thread and moves the screen to Error.
 */
public final class CategorySummaryExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CategoryStatisticViewModel viewModel;

    public CategorySummaryExceptionHandler(CategoryStatisticViewModel viewModel) {
        // Registered under CoroutineExceptionHandler.Key, so coroutines find it there, and it
        // replaces any other handler added to the same context.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        CoroutineLaunch.launchFrom(viewModel, new LoadCategorySummaryErrorHandler(viewModel, error, null));
    }
}
