/*
 * Holds the operation frame's fallback state for the current step. reset clears that state for a
 * new step and cancels any pending timer job. dismiss only clears the state, because by then the
 * timer has already fired. FallbackUrlCallback uses the context to open the address and nextStep
 * to advance the operation.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * Fallback of the operation frame's current step: the action that moves the operation on, the
 * step's fallback actions and the timer that runs them.
 */
public final class FallbackOperationHandler implements Dismissible {
    public final Context context;
    public final Function0<Unit> nextStep;
    public FallbackOperationStrategy fallbackStep;
    /**
     * Null when no step fallback is pending.
     */
    public StoredEntry storedEntry;

    public FallbackOperationHandler(Context context, Function0<Unit> nextStep) {
        this.context = context;
        this.nextStep = nextStep;
    }

    /**
     * Drops the previous step's fallback; its timer no longer fires.
     */
    public void reset() {
        StoredEntry entry = storedEntry;
        // The entry is marked invalid even when it has no owner job to cancel.
        if (entry != null) {
            entry.valid = false;
            Job owner = entry.owner;
            if (owner != null) {
                owner.cancel(null);
            }
        }
        storedEntry = null;
        fallbackStep = null;
    }

    /**
     * The timer fired: the step's fallback is used up.
     */
    @Override
    public void dismiss() {
        // Nothing is cancelled here, because the timer has already run.
        storedEntry = null;
        fallbackStep = null;
    }
}
