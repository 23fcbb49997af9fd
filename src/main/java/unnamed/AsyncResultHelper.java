package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Adapts a callback-style resolver to a {@link PendingFuture}.
 */
public final class AsyncResultHelper {

    /**
     * Runs the resolver synchronously. The completer holds the future strongly, while the future
     * holds the completer only weakly, so a completer the resolver drops can be collected, and its
     * finalize then fails the future.
     */
    public static <T> ResolvableFuture<T> fromResolver(final AsyncResultListener<T> resolver) {
        final AsyncResultSource<T> completer = new AsyncResultSource<T>();
        final ResolvableFuture<T> future = new ResolvableFuture<T>(completer);
        completer.future = future;
        // Defaults the debugging tag to the resolver's class; a non-null return from resolve
        // replaces it.
        completer.tag = resolver.getClass();

        try {
            Object tag = resolver.resolve(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            future.delegate.setException(e);
        }
        return future;
    }

    public interface AsyncResultListener<T> {
        /**
         * @param completer used to set the result value or exception.
         * @return a tag shown in the future's debugging output, or null to keep the resolver's class.
         */
        Object resolve(AsyncResultSource<T> completer) throws FutureException.Failure, CameraException;
    }

    public static final class AsyncResultSource<T> {

        /**
         * Tag shown in the future's debugging output.
         */
        public Object tag;
        /**
         * The future completed by this completer.
         */
        public ResolvableFuture<T> future;
        /**
         * Completed when the output future is cancelled, or when this completer is collected
         * without having been set.
         */
        public Signal<Void> cancellationFuture = new Signal<Void>();
        /**
         * True after any set or setException call, even one that was rejected; finalize uses it to
         * decide whether to signal cancellation.
         */
        public boolean wasSet = false;

        /**
         * Sets the value of the output future.
         *
         * @param result the value to be set as the result of the output future
         * @return {@code true} if the attempt to complete was accepted, {@code false} otherwise.
         */
        public final boolean set(T result) {
            wasSet = true;
            final ResolvableFuture<T> localFuture = future;
            boolean accepted = (localFuture != null) && localFuture.delegate.set(result);
            // On success all references are dropped. Later calls find future null and return
            // false, and finalize has nothing left to signal.
            if (accepted) {
                this.tag = null;
                this.future = null;
                cancellationFuture = null;
            }
            return accepted;
        }

        /**
         * Fails the output future with the given exception.
         *
         * @param exception the exception to be set as the failure cause of the output future
         * @return {@code true} if the attempt to complete was accepted, {@code false} otherwise.
         */
        public final boolean setException(Throwable exception) {
            wasSet = true;
            final ResolvableFuture<T> localFuture = future;
            // Behaves like set: a completer already completed or cancelled has a null future, so
            // this returns false.
            boolean result = (localFuture != null) && localFuture.delegate.setException(exception);
            if (result) {
                this.tag = null;
                this.future = null;
                cancellationFuture = null;
            }
            return result;
        }

        @Override
        public final void finalize() {
            // Fail the output future if this completer is collected before completing it.
            if (future != null) {
                final FutureDelegate future = this.future.delegate;
                if (!future.isDone()) {
                    future.setException(new ResolutionException(
                            "The completer object was garbage collected - this future would otherwise never " +
                                    "complete. The tag was: " + tag));
                }
            }

            // A completer that was never set also completes the cancellation signal, so listeners
            // on it learn the output will not arrive.
            if (!wasSet) {
                // Never set: complete the cancellation signal.
                if (cancellationFuture != null) {
                    cancellationFuture.set(null);
                }
            }
        }
    }

    public static final class ResolvableFuture<T> implements PendingFuture<T> {

        public final WeakReference<AsyncResultSource<T>> completerRef;
        public final FutureDelegate delegate = new FutureDelegate(this);

        public ResolvableFuture(AsyncResultSource<T> completer) {
            this.completerRef = new WeakReference<AsyncResultSource<T>>(completer);
        }

        @Override
        public final void addListener(Runnable runnable, Executor executor) {
            delegate.addListener(runnable, executor);
        }

        @Override
        public final boolean cancel(boolean mayInterruptIfRunning) {
            // The completer is read before cancelling. If it has already been collected, no signal
            // is sent here and finalize handles it instead.
            final AsyncResultSource<T> localCompleter = completerRef.get();
            final boolean cancelled = delegate.cancel(mayInterruptIfRunning);
            // Clearing future on the completer makes any later set or setException return false.
            if (cancelled && localCompleter != null) {
                localCompleter.tag = null;
                localCompleter.future = null;
                localCompleter.cancellationFuture.set(null);
            }
            return cancelled;
        }

        @Override
        public final T get() {
            return (T) delegate.get();
        }

        @Override
        public final boolean isCancelled() {
            // Cancellation is detected from the stored value type rather than from a flag.
            return delegate.value instanceof AbstractResolvableFuture.Cancellation;
        }

        @Override
        public final boolean isDone() {
            return delegate.isDone();
        }

        @Override
        public final String toString() {
            return delegate.toString();
        }

        @Override
        public final T get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
            return (T) delegate.get(timeout, unit);
        }
    }

    /**
     * Extends Throwable rather than Exception, so callers catching Exception will not catch it.
     */
    public static final class ResolutionException extends Throwable {
        public ResolutionException(String message) {
            super(message);
        }

        // Prevent unnecessary stack trace processing.
        @Override
        public final synchronized Throwable fillInStackTrace() {
            return this;
        }
    }
}
