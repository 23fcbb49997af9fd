package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Very simple observer to obtain future's result once it is completed.
 */
public final class ListFutureCallback implements FutureCallback {
    /**
     * Completes a Completer with a list copy and cancels the pending timeout whichever
     * way the future ends.
     */
    public final boolean removeNulls;

    public final ScheduledFuture timeoutFuture;

    public final CallbackToFutureAdapter.Completer callback;

    public ListFutureCallback(boolean removeNulls, CallbackToFutureAdapter.Completer callback, ScheduledFuture timeoutFuture) {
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
        callback.set(result);
        // The result is set before the timeout is cancelled, so a timeout that fires in between
        // finds the result already there.
        timeoutFuture.cancel(true);
    }

    @Override
    public void onFailure(Throwable t) {
        // On failure callers get an empty list, not an exception.
        List<?> result = Collections.unmodifiableList(Collections.emptyList());
        callback.set(result);
        timeoutFuture.cancel(true);
    }

}
