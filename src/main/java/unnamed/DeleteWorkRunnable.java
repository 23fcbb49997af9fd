/*
 * Cancels one work item by its UUID inside a single transaction on the work database. It then asks
 * the scheduler utilities to schedule whatever work is now eligible.
 */
package unnamed;

import java.util.UUID;

public final class DeleteWorkRunnable extends CancelWorkTask {

  public final WorkManagerContext database;

  public final UUID id;

  public DeleteWorkRunnable(WorkManagerContext database, UUID id) {
    super();
    this.database = database;
    this.id = id;
  }

  @Override
  public final void runDeleteWork() {
    WorkManagerContext database = this.database;
    TransactionalDatabase workDatabase = database.workDatabase;
    // setTransactionSuccessful runs only if cancelWork returns normally. The finally block ends
    // the transaction either way.
    workDatabase.beginTransaction();
    try {
      String uuid = id.toString();
      CancelWorkTask.cancelWork(database, uuid);
      workDatabase.setTransactionSuccessful();
    }
    finally {
      workDatabase.endTransaction();
    }
    // Reached only if the cancellation did not throw. It reuses the configuration, database and
    // schedulers held by the same context.
    WorkSchedulerUtils.scheduleEligibleWork(database.configuration, database.workDatabase, database.schedulers);
  }
}
