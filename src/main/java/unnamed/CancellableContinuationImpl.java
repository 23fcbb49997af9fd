/*
 * Lock-free state machine for a resumable, cancellable value holder kept in a single volatile
 * field that is changed only through compare-and-set. The state starts as one of the ViewFinder
 * markers or a list: STATE_EMPTY becomes a one-element list on the first resume, and each further
 * resume replaces the list with a longer copy. cancel swaps in STATE_CANCELLED unless the state is
 * already STATE_COMPLETED. tryResumeWithValue reports the outcome as a code that tryResume and
 * callers compare against.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CancellableContinuationImpl<R> extends CancellationHandler implements Resumable {

    /**
     * Shared updater for the private state field; every read and swap goes through it, so
     * concurrent resumes and cancels see one consistent value.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater;


    @Override
    public final boolean tryResume(
            Object value,
            Object discard
    ) {
        int result;

        result = tryResumeWithValue(value);

        return result == 0;
    }

    @Override
    public final void onCancellation(
            Segment<?> cause,
            int i2
    ) {

    }

    /**
     * Retries until STATE_CANCELLED is installed or the state is found to be STATE_COMPLETED; any
     * other state, including a value list, is overwritten by the cancel marker.
     */
    public final void cancel(Throwable cause) {
        Object current;

        for (; ; ) {
            current = stateUpdater.get(this);

            /* Already completed: nothing to cancel */
            if (current == ViewFinder.STATE_COMPLETED) {
                return;
            }

            final ActivityCallback cancelled;

            cancelled = ViewFinder.STATE_CANCELLED;

            // The compare-and-set is retried only while the state still equals the value read;
            // once another thread changes it, the outer loop re-reads and re-checks for
            // completion.
            do {
                if (stateUpdater.compareAndSet(
                        this,
                        current,
                        cancelled
                )) {
                    return;
                }
            } while (stateUpdater.get(this) == current);
        }
    }

    /**
     * Returns 3 when the state is STATE_COMPLETED or a CancelledState, 2 when it is
     * STATE_CANCELLED, and 1 after the value has been appended; any other state object throws
     * IllegalStateException.
     */
    public final int tryResumeWithValue(final Object value) {
        Object prev;
        boolean succeeded;

        for (; ; ) {
            prev = stateUpdater.get(this);

            // A PendingOperation in the state field makes this loop spin and re-read until another
            // thread replaces it.
            if (prev instanceof PendingOperation) {
                continue;
            }

            if (NullChecks.areEqual(
                                prev,
                                ViewFinder.STATE_COMPLETED
                        ) ? true : prev instanceof CancellableContinuationImpl.CancelledState) {
                return 3;
            }

            if (NullChecks.areEqual(
                    prev,
                    ViewFinder.STATE_CANCELLED
            )) {
                return 2;
            }

            // First resume: STATE_EMPTY becomes a one-element list, e.g. resuming with "a" leaves
            // ["a"].
            if (NullChecks.areEqual(
                    prev,
                    ViewFinder.STATE_EMPTY
            )) {
                List newState;

                newState = CollectionsUtil.listOf(value);

                succeeded = false;

                // Retry the swap while the state has not been changed by another thread
                do {
                    if (stateUpdater.compareAndSet(
                            this,
                            prev,
                            newState
                    )) {
                        succeeded = true;
                        break;
                    }
                } while (stateUpdater.get(this) == prev);

                if (succeeded) {
                    return 1;
                }

                // The swap lost a race, so the loop starts over with the new state.
                continue;
            } else if (prev instanceof List) {
                // The new list is built from the old one plus the value, leaving the old list
                // untouched so the compare-and-set can still match it; ["a"] resumed with "b"
                // yields ["a", "b"].
                ArrayList newState;

                newState = CollectionsExt.plus(
                        (Collection) prev,
                        value
                );

                succeeded = false;

                do {
                    if (stateUpdater.compareAndSet(
                            this,
                            prev,
                            newState)) {
                        succeeded = true;
                        break;
                    }
                } while (stateUpdater.get(this) == prev);

                if (succeeded) {
                    return 1;
                }
            } else {
                // Reached for any state that is neither a known marker nor a list.
                String msg;
                StringBuilder builder;

                builder = new StringBuilder();

                msg = builder
                        .append(
                                "Unexpected state: "
                        )
                        .append(
                                prev)
                        .toString();

                throw new IllegalStateException(msg);
            }
        }
    }

    public final class CancelledState {
    }

    @Override
    public final Object cancelWith(
            Object cause
    ) {
        // The cause must be a Throwable, otherwise the cast fails before cancel runs.
        cancel((Throwable) cause);

        return Unit.INSTANCE;
    }

    static {
        // The name "state" must match the volatile field declared below, and that field must stay
        // a volatile Object, or the updater cannot be created.
        stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
                CancellableContinuationImpl.class,
                Object.class,
                "state"
        );
    }

    /**
     * Read and written only through stateUpdater.
     */
    private volatile Object state;
}
