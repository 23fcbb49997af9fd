/*
 * Work constraint that needs an unmetered network; it reads network capability states from its
 * tracker and reports constraint type 7.
 */
package unnamed;

import android.os.Build;

public final class UnmeteredConstraint extends TrackedFilter {

    public UnmeteredConstraint(StateTracker tracker) {
        super(tracker);
        NullChecks.checkParameter("tracker", tracker);
        this.constraintType = 7;
    }

    @Override
    public final int getConstraintType() {
        return constraintType;
    }

    @Override
    public final boolean accepts(ConstraintsState ck) {
        NetworkStatus status = ck.constraints.requiredNetwork;
        // On API 30 and later a temporarily unmetered requirement is covered too; older releases
        // cover only plain UNMETERED.
        return status == NetworkStatus.UNMETERED ||
                Build.VERSION.SDK_INT >= 30 && status == NetworkStatus.TEMPORARILY_UNMETERED;
    }

    @Override
    public final boolean matches(Object o) {
        NetworkCapabilityState state = (NetworkCapabilityState) o;
        NullChecks.checkParameter("value", state);
        // True when there is no connection or the connection is metered, that is, whenever no
        // unmetered connection is available.
        return !state.connected || state.metered;
    }

    public final int constraintType;
}
