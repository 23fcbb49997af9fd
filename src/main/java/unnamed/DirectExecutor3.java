package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor that runs each command directly on the calling thread.
 */
public final class DirectExecutor3 implements Executor {

  public static final DirectExecutor3 INSTANCE = new DirectExecutor3();

  /**
   * Runs synchronously on the caller's thread, and exceptions from the command propagate.
   */
  public final void execute(Runnable command) {
    command.run();
  }
}
