/*
 * Tracker-backed filter that applies only when the state's constraints have the flag set, and
 * matches values that are false; its count is fixed at 6.
 */
package unnamed;

public final class BooleanFlagCondition extends TrackedFilter {
    public final int priority;

    public BooleanFlagCondition( ConstraintTracker constraintTracker) {
        super(constraintTracker);
        Intrinsics.checkParameterNotNull("tracker", constraintTracker);
        this.priority = 6;
    }

    @Override
    public final int count() {
        return this.priority;
    }

    @Override
    public final boolean accepts( ConstraintsState constraintsState) {
        return constraintsState.constraints.flag;
    }

    @Override
    public final boolean matches(Object obj) {
        // Unboxing means a non-Boolean argument throws ClassCastException and null throws
        // NullPointerException.
        boolean flagValue = ((Boolean) obj).booleanValue();
        return !flagValue;
    }
}
