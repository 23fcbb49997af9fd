/*
 * Cancels a scheduled future when invoked with a non-null cause and otherwise does nothing,
 * returning Unit so it can serve as a one-argument function.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class CancelFutureOnCancel extends CancellationHandler {
    public final Future<?> future;

    public CancelFutureOnCancel(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void handleCancellation(Throwable cause) {
        // A null cause leaves the future running on its schedule.
        if (cause != null) {
            // false lets a task that has already started run to the end instead of interrupting
            // it.
            future.cancel(false);
        }
    }

    @Override
    public final Object invoke(Object arg) {
        handleCancellation((Throwable) arg);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "CancelFutureOnCancel[" + future + "]";
    }
}
