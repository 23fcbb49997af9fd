/*
 * Runnable base that carries a delay in milliseconds and a TaskQueue; the no-argument constructor
 * uses zero delay and TaskQueues.DEFAULT.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
    public long delayMillis;
    public TaskQueue scheduler;

    public TimedRunnable(long delayMillis, TaskQueue scheduler) {
        this.delayMillis = delayMillis;
        this.scheduler = scheduler;
    }

    public TimedRunnable() {
        this(0L, TaskQueues.DEFAULT);
    }
}
