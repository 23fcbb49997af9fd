/*
 * Runs callables through a shared queue while a reference count is held, and hands back a task
 * that completes with the result. Callers must raise refCount above zero before submitting. A
 * cancellation token whose task is already cancelled short-circuits into an immediately cancelled
 * task without touching the queue.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class CancellableTask {

    public final AtomicInteger refCount = new AtomicInteger(0);
    public final AtomicBoolean released = new AtomicBoolean(false);

    @RecentlyNonNull
    public final SerialTaskQueue taskQueue = new SerialTaskQueue();

    @RecentlyNonNull
    public final CacheTask submit(
            @RecentlyNonNull Executor executor,
            @RecentlyNonNull Callable callable,
            @RecentlyNonNull CancellationHandle cancellation
    ) {
        // Submitting with no holders, meaning refCount is 0, fails this state check.
        StateChecks.check(refCount.get() > 0);
        if (((CacheTask) cancellation.task).isCanceled()) {
            var cancelledTask = new CacheTask<>();
            cancelledTask.cancel();
            return cancelledTask;
        }

        // Each submission gets its own cancellation source, and its token is given to the
        // completion source that backs the returned task.
        var taskHolder = new CancellationSource(0);
        var taskCompletionSource = new CompletionSource<>((CancellationHandle) taskHolder.token);

        var onCancel = new CancellableExecutor(executor, cancellation, taskHolder, taskCompletionSource);

        var query = new ResourceCall(this, cancellation, taskHolder, callable, taskCompletionSource);
        // The call and its executor wrapper are queued together on the one queue this object owns.
        this.taskQueue.enqueue(query, onCancel);

        return taskCompletionSource.task;
    }
}
