/*
 * When executed, records in the owner's event store a next-call time for one task, equal to the
 * owner's current clock time plus a fixed delay, and returns null.
 */
package unnamed;

public final class DelayedSchedule implements Runner.Executable {
   public final UploadScheduler owner;
   public final ScheduleContext task;
   public final long delayMillis;

   public DelayedSchedule(UploadScheduler owner, ScheduleContextValue task, long delayMillis) {
      super();
      this.owner = owner;
      this.task = task;
      this.delayMillis = delayMillis;
   }

   @Override
   public final Object execute() {
      UploadScheduler owner = this.owner;
      // The time is absolute, so a clock time of 1000 with a delay of 500 stores 1500.
      long nextCallTime = owner.clock.getTime() + this.delayMillis;
      ScheduleContextValue task = (ScheduleContextValue)this.task;
      owner.eventStore.recordNextCallTime(nextCallTime, task);
      return null;
   }
}
