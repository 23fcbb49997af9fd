/*
 * Base for filters tied to a state tracker, which must be non-null.
 */
package unnamed;

public abstract class TrackedFilter<T> {
    /**
     * Final and checked at construction.
     */
    public final StateTracker<T> tracker;

    public TrackedFilter(StateTracker<T> tracker) {
        ParamChecks.requireParam("tracker", tracker);
        this.tracker = tracker;
    }

    public abstract boolean accepts(ConstraintsState state);

    public abstract int count();

    public abstract boolean matches(T value);
}
