/*
 * Wraps a Runnable together with a delay and a scheduler, and run delegates to the wrapped task.
 * toString names the task's class, its identity hash in hex, the delay and the scheduler.
 */
package unnamed;

public final class TimedTask extends TimedRunnable {
   public final Runnable task;
   @Override
   public final void run() {
      try {
         this.task.run();
      } finally {
         this.scheduler.getClass();
      }
   }

   public TimedTask(Runnable task, long delay, TaskQueue scheduler) {
      super(delay, scheduler);
      this.task = task;
   }
   @Override
   public final String toString() {
      Runnable t = this.task;
      return "Task[" + t.getClass().getSimpleName() + "@" + MiscUtils.identityHashHex(t) + ", " + this.delayMillis + ", " + this.scheduler + "]";
   }
}
