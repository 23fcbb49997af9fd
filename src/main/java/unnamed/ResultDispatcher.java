/*
 * Holds a lock object, a list of pending results, a dispatched flag and a callback for result
 * delivery.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;

public final class ResultDispatcher {
    /**
     * Final, so every thread that synchronizes on it uses the same monitor.
     */
    public final Object lock = new Object();
    public final ArrayList pendingResults = new ArrayList();

    public boolean isDispatched;
    public ResultSupplier<NoResult> callback;

    public ResultDispatcher(ComponentActivity.i executor, ReportFullyDrawnAction reportAction) {
    }
}
