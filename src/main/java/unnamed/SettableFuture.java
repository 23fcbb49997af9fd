/*
 * Completes a future at most once, by value, by exception, or by following another future. Each
 * setter compares and swaps the stored value from null, so the first successful call wins and
 * later calls return false. A swap to a final result notifies waiters through complete.
 */
package unnamed;

import java.util.Objects;

public final class SettableFuture<V> extends ResolvableFutureBase<V> {
    public final boolean set(V value) {
        Object newValue;
        if (value == null) {
            // A null result is stored as the NULL sentinel, so a completed null can be told apart
            // from the unset state.
            newValue = ResolvableFutureBase.NULL;
        } else {
            newValue = value;
        }

        boolean set = true;
        if (ResolvableFutureBase.ATOMIC_HELPER.casValue(this, null, newValue)) {
            ResolvableFutureBase.complete(this);
        } else {
            set = false;
        }

        return set;
    }

    public final boolean setException(Throwable throwable) {
        // A null throwable throws NullPointerException before any state changes.
        Object failure = new ResolvableFutureBase.Failure(Objects.requireNonNull(throwable));
        boolean set = true;
        if (ResolvableFutureBase.ATOMIC_HELPER.casValue(this, null, failure)) {
            ResolvableFutureBase.complete(this);
        } else {
            set = false;
        }

        return set;
    }

    public final boolean setFuture(PendingFuture<? extends V> future) {
        // Throws NullPointerException for a null future.
        future.getClass();
        Object localValue = this.value;
        boolean set;
        if (localValue == null) {
            // A source that has already finished is copied directly instead of getting a listener.
            if (future.isDone()) {
                Object futureValue = ResolvableFutureBase.getFutureValue(future);
                if (ResolvableFutureBase.ATOMIC_HELPER.casValue(this, null, futureValue)) {
                    ResolvableFutureBase.complete(this);
                    return true;
                }

                set = false;
                return set;
            }

            // Otherwise a placeholder is installed that holds this future and the source; the
            // listener added to the source through DirectExecutor resolves it later.
            ResolvableFutureBase.SetFuture setFuture = new ResolvableFutureBase.SetFuture<>(this, future);
            if (ResolvableFutureBase.ATOMIC_HELPER.casValue(this, null, setFuture)) {
                try {
                    future.addListener(setFuture, DirectExecutor.INSTANCE);
                } catch (Throwable t) {
                    ResolvableFutureBase.Failure failure;
                    try {
                        failure = new ResolvableFutureBase.Failure(t);
                    } catch (Throwable oomMostLikely) {
                        // If even building the failure throws, the shared fallback failure is used
                        // instead.
                        failure = ResolvableFutureBase.Failure.FALLBACK_INSTANCE;
                    }

                    // This replaces the placeholder only if nothing else completed the future in
                    // the meantime. True is still returned, because the placeholder was installed.
                    ResolvableFutureBase.ATOMIC_HELPER.casValue(this, setFuture, failure);
                }

                return true;
            }

            // After a lost race, the value is read again, since it may now be a cancellation.
            localValue = this.value;
        }

        if (localValue instanceof ResolvableFutureBase.Cancellation) {
            // A cancelled future passes its cancellation on to the source, with the same interrupt
            // flag; any other existing value leaves the source alone.
            future.cancel(((ResolvableFutureBase.Cancellation) localValue).wasInterrupted);
        }

        set = false;
        return set;
    }
}
