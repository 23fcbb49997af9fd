/*
 * A dispatcher that caps how many tasks run at once on a delegate dispatcher. Every task goes into
 * a lock-free queue. Up to parallelism Worker2 runners are dispatched to the delegate, and each
 * drains the queue until it is empty. runningWorkers counts the slots held, changed through an
 * atomic updater, and lock makes each check-and-increment and each decrement-and-recheck atomic.
 * Delays go to the delegate if it implements Delay, otherwise to DefaultDelay.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends CoroutineDispatcher implements Delay {
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");
    public final CoroutineDispatcher delegate;
    public final int parallelism;
    /**
     * Read and written only through runningWorkersUpdater; it stays between 0 and parallelism.
     */
    private volatile int runningWorkers;
    public final Delay $$delegate_0;
    public final Object lock = new Object();
    public final LockFreeTaskQueue<Runnable> queue = new LockFreeTaskQueue<>();

    public LimitedDispatcher(CoroutineDispatcher delegate, int i) {
        this.delegate = delegate;
        this.parallelism = i;
        Delay delay;
        if (delegate instanceof Delay) {
            delay = (Delay) delegate;
        } else {
            delay = null;
        }
        this.$$delegate_0 = delay == null ? DefaultDelay.INSTANCE : delay;
    }

    /**
     * Returns the next task, or releases the caller's slot and returns null. After the decrement,
     * the queue is checked again under the lock; if a task arrived between the poll and the lock,
     * the slot is taken back and the loop retries, so a queued task is never left without a
     * worker.
     */
    public final Runnable takeNextTask() {
        while (true) {
            Runnable poll = this.queue.removeFirstOrNull();
            if (poll != null) {
                return poll;
            }
            synchronized (this.lock) {
                runningWorkersUpdater.decrementAndGet(this);
                if (this.queue.size() == 0) {
                    return null;
                }
                runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }

    public final boolean tryAcquireWorker() {
        synchronized (this.lock) {
            // The check and the increment happen under one lock, so two callers cannot both take
            // the last free slot.
            if (runningWorkersUpdater.get(this) >= this.parallelism) {
                return false;
            }
            runningWorkersUpdater.incrementAndGet(this);
            return true;
        }
    }

    @Override // unnamed.CoroutineDispatcher
    public final void dispatch(Events context, Runnable block) {
        this.queue.addTask(block);
        // An unlocked read skips the lock when the limit is clearly reached; tryAcquireWorker then
        // checks again under the lock.
        if (runningWorkersUpdater.get(this) >= this.parallelism || !tryAcquireWorker()) {
            return;
        }
        // The new worker starts with the head of the queue, which may be an earlier task than
        // block; a null here means other workers already took everything and the slot was
        // released.
        Runnable takeNextTask = takeNextTask();
        if (takeNextTask == null) {
            return;
        }
        Worker2 worker = new Worker2(takeNextTask);
        CoroutineDispatcher coroutineDispatcher = this.delegate;
        coroutineDispatcher.dispatch(this, worker);
    }

    @Override // unnamed.CoroutineDispatcher
    public final void dispatchYield(Events context, Runnable block) {
        // Same flow as dispatch, but the worker goes to the delegate's dispatchYield.
        this.queue.addTask(block);
        if (runningWorkersUpdater.get(this) >= this.parallelism || !tryAcquireWorker()) {
            return;
        }
        Runnable takeNextTask = takeNextTask();
        if (takeNextTask == null) {
            return;
        }
        Worker2 worker = new Worker2(takeNextTask);
        CoroutineDispatcher coroutineDispatcher = this.delegate;
        coroutineDispatcher.dispatchYield(this, worker);
    }

    @Override // unnamed.Delay
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        this.$$delegate_0.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    public final class Worker2 implements Runnable {
        public Runnable task;

        public Worker2(Runnable task) {
            this.task = task;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Counts tasks this worker has run back to back since it started.
            int i = 0;
            while (true) {
                try {
                    this.task.run();
                } catch (Throwable th) {
                    // A failing task is reported to the default handler, and the worker goes on to
                    // the next task.
                    CoroutineExceptionHandling.handleException(Handlers.DEFAULT, th);
                }
                LimitedDispatcher limitedDispatcher = LimitedDispatcher.this;
                Runnable takeNextTask = limitedDispatcher.takeNextTask();
                if (takeNextTask == null) {
                    return;
                }
                this.task = takeNextTask;
                i++;
                // After 16 tasks in a row, hand the worker back to the delegate so others get a turn
                if (i >= 16) {
                    CoroutineDispatcher coroutineDispatcher = limitedDispatcher.delegate;
                    // When the delegate says no dispatch is needed, the worker keeps running in
                    // place; the count is not reset, so the check repeats after every later task.
                    if (coroutineDispatcher.isDispatchNeeded()) {
                        coroutineDispatcher.dispatch(limitedDispatcher, this);
                        // The re-dispatched worker keeps its slot and already holds the next task,
                        // so the counter is not changed.
                        return;
                    }
                }
            }
        }
    }
}
