/*
 * Runs submitted tasks one at a time, in submission order, on top of another executor. execute
 * queues a wrapped Task, and each task that finishes, even by throwing, pulls the next one. active
 * stays non-null while a task is running and becomes null once the queue is drained.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor
{
    public final Executor executor;
    public final ArrayDeque<Task> tasks;
    public final Object lock;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    /**
     * Must run while holding lock, which both callers do; an empty queue sets active to null so
     * the next execute restarts the chain.
     */
    public void scheduleNext() {
        if ((active = tasks.poll()) != null) {
            executor.execute(active);
        }
    }

    @Override public void execute(Runnable runnable) {
        synchronized (lock) {
            tasks.add(new Task(this, runnable));
            // A new task only starts here when none is active; otherwise the running task's
            // finally block picks it up later.
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public static final class Task implements Runnable
    {
        public final SerialExecutor owner;
        public final Runnable runnable;

        public Task(SerialExecutor owner, Runnable runnable) {
            this.owner = owner;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } finally {
                synchronized (owner.lock) {
                    owner.scheduleNext();
                }
            }
        }
    }
}
