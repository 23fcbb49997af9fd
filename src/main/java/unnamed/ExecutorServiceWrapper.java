/*
 * Abstract ExecutorService whose methods forward, unchanged, to the object held in field l of n50,
 * casting this to n50 on every call. Return values, exceptions and shutdown or termination state
 * therefore come from that delegate, and this class keeps no state of its own. execute is not
 * declared here, so a concrete subclass supplies it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ExecutorServiceWrapper implements ExecutorService {
    /**
     * Every method relies on this cast, so a subclass that is not an n50 throws ClassCastException
     * on its first call to any of them.
     */
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return ((n50) this).l.awaitTermination(timeout, timeUnit);
    }

    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return ((n50) this).l.invokeAll(collection);
    }

    public final <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        return ((n50) this).l.invokeAny(collection);
    }

    public final boolean isShutdown() {
        return ((n50) this).l.isShutdown();
    }

    public final boolean isTerminated() {
        return ((n50) this).l.isTerminated();
    }

    public final void shutdown() {
        ((n50) this).l.shutdown();
    }

    public final List<Runnable> shutdownNow() {
        return ((n50) this).l.shutdownNow();
    }

    public final Future<?> submit(Runnable runnable) {
        return ((n50) this).l.submit(runnable);
    }

    /**
     * toString delegates too, so printing the wrapper shows the delegate's text rather than this
     * class's name.
     */
    public final String toString() {
        return ((n50) this).l.toString();
    }

    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return ((n50) this).l.invokeAll(collection, timeout, timeUnit);
    }

    public final <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((n50) this).l.invokeAny(collection, timeout, timeUnit);
    }

    public final <T> Future<T> submit(Runnable runnable, T result) {
        return ((n50) this).l.submit(runnable, result);
    }

    public final <T> Future<T> submit(Callable<T> callable) {
        return ((n50) this).l.submit(callable);
    }
}
