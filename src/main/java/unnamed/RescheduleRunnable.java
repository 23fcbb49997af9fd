/*
 * Runs once a work future finishes. Under the processor's lock, it removes the processor's token
 * for that work if the token is still this one, logs, and reports the reschedule flag to every
 * completion listener.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;

public final class RescheduleRunnable implements Runnable {
    public final WorkProcessor scheduler;
    public final PendingFuture future;
    public final WorkToken workSpec;

    public RescheduleRunnable(WorkProcessor processor, PendingFuture pendingFuture, WorkToken token) {
        this.scheduler = processor;
        this.future = pendingFuture;
        this.workSpec = token;
    }

    @Override
    public final void run() {
        WorkProcessor processor = this.scheduler;
        processor.getClass();
        // Defaults to true, so an interrupted or failed future still reports that the work should
        // be rescheduled.
        boolean z = true;
        try {
            z = ((Boolean) this.future.get()).booleanValue();
        } catch (InterruptedException | ExecutionException unused) {
        }
        synchronized (processor.lock) {
            RangePair id = CommonUtils.toRangeBounds(this.workSpec.spec);
            String str = id.first;
            // The identity check keeps a newer token registered under the same id from being
            // removed.
            if (processor.tokenFor(str) == this.workSpec) {
                processor.removeToken(str);
            }
            WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + str + " executed; reschedule = " + z);
            Iterator it = processor.listeners.iterator();
            while (it.hasNext()) {
                ((CompletionListener) it.next()).onExecuted(id, z);
            }
        }
    }
}
