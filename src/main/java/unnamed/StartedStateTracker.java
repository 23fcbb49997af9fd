/*
 * A mutable started flag, false until a caller sets it.
 */
package unnamed;

public final class StartedStateTracker {
    public boolean started;
}
