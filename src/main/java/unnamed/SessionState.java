/*
 * volatile makes a write to loaded on one thread visible to reads on others. isAuthorized just
 * reports the flag and reset clears it.
 */
package unnamed;

/**
 * State of one user session: set loaded once the session info has been received and the session
 * listeners have run.
 */
public final class SessionState {

    public volatile boolean loaded;

    public final boolean isAuthorized() {
        return loaded;
    }

    public final void reset() {
        loaded = false;
    }
}
