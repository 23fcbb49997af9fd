/*
 * Runs submitted runnables one at a time, each on the executor submitted with it. execute starts a
 * task at once when none is active and otherwise queues the task with its executor. syncLoad marks
 * an active task, and lock guards both it and the queue. runTask hands a SerialRunnable wrapper to
 * the executor. runNext starts the next queued pair, or clears syncLoad when the queue is empty.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor2 {

    public final Object lock = new Object();

    public final ArrayDeque<ExecutionPair> tasks = new ArrayDeque<>();

    public final AtomicReference<Thread> runningThread = new AtomicReference<>();

    public boolean syncLoad;

    public final void execute(@RecentlyNonNull Runnable runnable, @RecentlyNonNull Executor executor) {
        synchronized (lock) {
            if (syncLoad) {
                tasks.add(new ExecutionPair(runnable, executor));
                return;
            }
            // The flag is set inside the lock so that a concurrent execute queues its task instead
            // of starting a second one.
            syncLoad = true;
        }
        // Only a single thread enters here at a time.
        runTask(runnable, executor);
    }

    public final void runNext() {
        ExecutionPair executionPair;
        synchronized (lock) {
            // Clearing the flag on an empty queue lets the next execute run its task at once.
            if (tasks.isEmpty()) {
                syncLoad = false;
                return;
            }
            executionPair = (ExecutionPair) tasks.remove();
        }
        Executor executor = executionPair.executor;
        Runnable runnable = executionPair.runnable;

        runTask(runnable, executor);
    }

    public final void runTask(Runnable runnable, Executor executor) {
        SerialRunnable active = new SerialRunnable(this, runnable);
        try {
            executor.execute(active);
        } catch (RejectedExecutionException unused) {
            // A rejected task is dropped and the next queued one is tried in its place.
            runNext();
        }
    }
}
