/*
 * Binds a callable, a delay and a time unit to a scheduler. Each schedule call wraps the callable
 * and the given request in a new ScheduledCallTask and submits it to the scheduler's executor
 * service. The returned future tracks that task.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledCallFactory implements ScheduledExecutorFactory.ScheduledCallProvider
{
    public final ScheduledExecutorWrapper scheduler;
    public final Callable callable;
    public final long delay;
    public final TimeUnit unit;

    public ScheduledCallFactory(
        ScheduledExecutorWrapper scheduler,
        Callable callable,
        long delay,
        TimeUnit unit
    ) {
        this.scheduler = scheduler;
        this.callable = callable;
        this.delay = delay;
        this.unit = unit;
    }

    @Override public ScheduledFuture schedule(ScheduledExecutorFactory.ScheduleRequest callback)
    {
        final ScheduledCallTask task = new ScheduledCallTask(scheduler, callable, callback);
        // Every call schedules a separate task with the same delay, measured from the moment of
        // that call.
        return scheduler.executorService.schedule(task, delay, unit);
    }
}
