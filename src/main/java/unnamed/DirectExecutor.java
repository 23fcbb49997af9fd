/*
 * Runs each submitted task synchronously on the calling thread, inside execute itself.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor instance;

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
