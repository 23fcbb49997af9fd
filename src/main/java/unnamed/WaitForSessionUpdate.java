/*
 * Registers a session listener for the given update id against the future's result source.
 */
package unnamed;

/**
 * Waits for the session update with the given id.
 */
public final class WaitForSessionUpdate implements FutureAdapter.AsyncResultListener {

    public final SessionCameraControl session;

    public final long updateId;

    public WaitForSessionUpdate(SessionCameraControl session, long updateId) {
        this.session = session;
        this.updateId = updateId;
    }

    @Override
    public final Object resolve(FutureAdapter.AsyncResultSource source) {
        session.addResultListener(new SessionUpdateListener(updateId, source));
        // The returned string only labels the pending operation and carries the update id, for
        // example waitForSessionUpdateId:7.
        return "waitForSessionUpdateId:" + updateId;
    }

}
