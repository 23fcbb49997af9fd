/*
 * Coroutine exception handler, registered under CoroutineExceptionHandler.Key, that logs the
 * uncaught throwable's message through the static logger in Dialogs and does not rethrow it.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final Dialogs delegate;

    public LoggingExceptionHandler(Dialogs delegate) {
        super(CoroutineExceptionHandler.Key);
        this.delegate = delegate;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // Throws NullPointerException when delegate is null, even though only the static logger is
        // used afterwards.
        delegate.getClass();
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Dialogs.LOGGER.error(throwable.getMessage());
    }
}
