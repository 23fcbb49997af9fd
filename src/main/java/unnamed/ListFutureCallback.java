package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * Very simple observer to obtain future's result once it is completed.
 */
public final class ListFutureCallback implements CacheEvictor {
    /**
     * Completes an AsyncResultSource with a list copy and cancels the pending timeout whichever
     * way the future ends.
     */
    public final boolean removeNulls;

    public final ScheduledFuture timeoutFuture;

    public final AsyncResultHelper.AsyncResultSource callback;

    public ListFutureCallback(boolean removeNulls, AsyncResultHelper.AsyncResultSource callback, ScheduledFuture timeoutFuture) {
        this.removeNulls = removeNulls;
        this.callback = callback;
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public void onSuccess(Object futureResult) {
        // The result is copied, so null removal never changes the caller's list. The future's
        // result must be a List, or the cast throws.
        List<?> result = new ArrayList<>((List<?>) futureResult);
        if (removeNulls) {
            // Removes every null, not only the first one.
            result.removeAll(Collections.singleton(null));
        }
        callback.setResult(result);
        // The result is set before the timeout is cancelled, so a timeout that fires in between
        // finds the result already there.
        timeoutFuture.cancel(true);
    }

    @Override
    public void onFailure(Throwable t) {
        // On failure callers get an empty list, not an exception.
        List<?> result = Collections.unmodifiableList(Collections.emptyList());
        callback.setResult(result);
        timeoutFuture.cancel(true);
    }

}
