/*
 * run checks for cancellation, executes the batch, then checks again. onFinish is called exactly
 * once on every path, with true only after onSuccess.
 */
package unnamed;

/**
 * Runs a batch and hands its listener the filled response holder, or the batch and the error
 * that stopped it.
 */
public final class BatchResponseTask<T> implements Runnable {

    public final RequestBatch batch;

    public final T responses;

    public final SendListener listener;

    public BatchResponseTask(RequestBatch batch, T responses, SendListener listener) {
        this.batch = batch;
        this.responses = responses;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (listener.isCancelled()) {
            listener.onCancel();
            listener.onFinish(false);
            return;
        }
        try {
            // Only Exception subclasses are caught and passed to onError.
            batch.execute();
        } catch (Exception e) {
            listener.onError(batch, e);
            listener.onFinish(false);
            return;
        }
        // Checked a second time because the listener can be cancelled while the batch runs. A
        // cancelled listener gets onCancel and never onSuccess.
        if (listener.isCancelled()) {
            listener.onCancel();
            listener.onFinish(false);
        } else {
            listener.onSuccess(responses);
            listener.onFinish(true);
        }
    }
}
