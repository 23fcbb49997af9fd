/*
 * Pairs a Runnable with an Executor as two final fields, set once by the constructor without null
 * checks.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionPair {
    public final Runnable runnable;
    public final Executor executor;

    public ExecutionPair(Runnable command, Executor executor) {
        this.executor = executor;
        this.runnable = command;
    }
}
