/*
 * Each time a unit of work finishes, hands a new RescheduleRunnable carrying the schedulers,
 * configuration and work database to the stored executor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements WorkFinishedListener {
  public final Executor executor;
  public final List mSchedulers;
  public final androidx.work.Configuration mConfiguration;
  public final WorkDatabase mWorkDatabase;

  public WorkExecutionListener(TaskExecutor taskExecutor, List schedulers,
      androidx.work.Configuration configuration, WorkDatabase workDatabase) {
    // The task executor is kept as a plain Executor, which is all this listener uses.
    this.executor = taskExecutor;
    this.mSchedulers = schedulers;
    this.mConfiguration = configuration;
    this.mWorkDatabase = workDatabase;
  }

  @Override
  public final void onWorkFinished(RangePair v, boolean b) {
    RescheduleRunnable r = new RescheduleRunnable(this.mSchedulers, v, this.mConfiguration, this.mWorkDatabase);
    this.executor.execute(r);
  }
}
