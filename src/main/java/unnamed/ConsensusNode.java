/*
 * Settles one shared decision per node: the first proposal to be installed wins, and every later
 * caller gets that same value. decide asks proposeValue for a candidate only while the node is
 * undecided, then tries to swap it in atomically. A thread that loses the race discards its own
 * proposal and adopts the stored one. onDecided runs on every call with the caller's value and the
 * final decision.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusNode<T> extends AtomicOperation {

    public abstract Marker proposeValue(final Object value);

    public abstract void onDecided(final T value, final Object consensus);

    @Override
    public final Object decide(final Object value) {
        var decision = UPDATER.get(this);
        final Marker undecided = ConsensusValues.UNDECIDED;
        if (decision == undecided) {
            final var proposal = proposeValue(value);
            decision = UPDATER.get(this);
            // Re-read after proposing, because another thread may have decided while proposeValue
            // ran; in that case this proposal is thrown away.
            if (decision == undecided) {
                var CAS = true;
                // Loops until this thread's compareAndSet succeeds or some other decision is seen;
                // a failed CAS that still reads UNDECIDED just retries.
                while (CAS) {
                    if (UPDATER.compareAndSet(this, undecided, proposal)) {
                        decision = proposal;
                        CAS = false;
                    } else {
                        decision = UPDATER.get(this);
                        if (decision != undecided)
                            CAS = false;
                    }
                }
            }
        }
        onDecided((T) value, decision);
        return decision;
    }

    /**
     * decide writes this only while it still holds UNDECIDED, so it changes at most once through
     * decide.
     */
    private volatile
    Object _consensus = ConsensusValues.UNDECIDED;

    public static final
    AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater
          .newUpdater(ConsensusNode.class, Object.class, "_consensus");
}
