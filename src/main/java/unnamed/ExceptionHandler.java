package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine exception handler that reports a failure through the presenter's scope.
 */
public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ScopedPresenter presenter;

    public ExceptionHandler(ScopedPresenter presenter) {
        super(CoroutineExceptionHandler.Key);
        this.presenter = presenter;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable th) {
        // Reports the error in a new coroutine instead of on the thread that failed.
        ScopeLaunchers.launchFrom(presenter, new ErrorReportingBlock(presenter, th, null));
    }
}
