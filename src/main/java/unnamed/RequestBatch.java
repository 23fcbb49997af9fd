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

    public RequestBatch(Messenger messenger, List<RequestBuilder.Entry> entries) {
        this.messenger = messenger;
        this.entries = entries;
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
            Object response = messenger.sendAndWait(entry.request, new CachedEntry());
            if (entry.responseSlot != null) {
                entry.responseSlot.value = response;
            }
        }
    }
}
