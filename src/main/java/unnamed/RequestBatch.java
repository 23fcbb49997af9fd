/*
 * Runs a fixed list of requests through one messenger in list order, storing each answer in its
 * entry's response slot. submit fires the listener's onStart on the calling thread before queuing
 * the task on a shared cached pool. execute waits for each send to finish before it starts the
 * next one.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests sent together: one after another on a background thread, each response put in its
 * slot; the first failure stops the batch.
 */
public final class RequestBatch {

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final Messenger messenger;

    public final List<RequestBuilder.Entry> entries;

    public final CachedEntry defaultOptions;

    public final boolean failFast;

    public RequestBatch(Messenger messenger, List<RequestBuilder.Entry> entries, CachedEntry defaultOptions,
            boolean failFast) {
        this.messenger = messenger;
        this.entries = entries;
        this.defaultOptions = defaultOptions;
        this.failFast = failFast;
    }

    /**
     * The listener hears onStart on the caller's thread, the rest from the background thread.
     */
    public final void submit(BatchResponseTask<?> task) {
        task.listener.onStart();
        EXECUTOR.execute(task);
    }

    /**
     * Sends every request and waits for each answer in turn.
     */
    public final void execute() {
        for (RequestBuilder.Entry entry : entries) {
            CachedEntry options = entry.options != null ? entry.options : defaultOptions;
            Object response;
            try {
                // With no options on the entry or the batch, each send gets a new CachedEntry of
                // its own.
                response = messenger.sendAndWait(entry.request, options != null ? options : new CachedEntry());
            } catch (RuntimeException e) {
                if (failFast) {
                    // Rethrowing ends the loop, so later entries are never sent and their slots
                    // keep their earlier values.
                    throw e;
                }
                continue;
            }
            if (entry.responseSlot != null) {
                entry.responseSlot.value = response;
            }
        }
    }
}
