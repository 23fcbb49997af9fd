/*
 * Completion source around a CacheTask: the setters forward a result or exception to the task,
 * while trySetException completes it under the task's lock only if it is not already done. The
 * second constructor registers a continuation built around this object as a listener on another
 * task's CacheTask, using the default listener executor.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class PendingResult<TResult> {
    public final CacheTask task = new CacheTask();

    public final void setException(Exception exc) {
        this.task.fail(exc);
    }

    public final void setResult(TResult tresult) {
        this.task.complete(tresult);
    }

    public final boolean trySetException(Exception exc) {
        CacheTask cacheTask = this.task;
        cacheTask.getClass();
        Preconditions.checkNotNull(exc, "Exception must not be null");
        Object obj = cacheTask.lock;
        synchronized (obj) {
            // Only the first completion wins; later calls return false and leave the stored
            // outcome untouched.
            if (cacheTask.done) {
                return false;
            }
            cacheTask.done = true;
            cacheTask.exception = exc;
        }
        // listeners are notified outside the lock
        cacheTask.notifier.dispatch(cacheTask);
        return true;
    }

    public final void trySetResult(Object obj) {
        this.task.trySetResult(obj);
    }

    public PendingResult(MenuViewHolder firstResultTask) {
        FileStorage listener = new FileStorage(this);
        firstResultTask.getClass();
        ValueHolder4 continuation = new ValueHolder4(listener);
        ListenerExecutor executor = ListenerExecutors.defaultExecutor;
        ((CacheTask) firstResultTask.task).addListener(executor, continuation);
    }

    public PendingResult() {
    }
}
