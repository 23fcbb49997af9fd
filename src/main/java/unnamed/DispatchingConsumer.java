/*
 * A consumer whose behaviour on accept is chosen by kind. Kind 0 applies a state update to an
 * active host. Kind 1 posts a capture result to a sequence group's executor unless its request was
 * cancelled. Any other kind logs and then notifies an optional surface release listener.
 */
package unnamed;

public final class DispatchingConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchingConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                StateUpdate newState = (StateUpdate) obj;
                ParcelableParent considerHost = (ParcelableParent) target;
                // Updates that arrive while the host is inactive are dropped.
                if (considerHost.isActive()) {
                    considerHost.applyState(newState.value, false);
                }
                return;
            case 1:
                SequenceGroup.CaptureResult completer = (SequenceGroup.CaptureResult) obj;
                SequenceGroup sequenceGroup = (SequenceGroup) target;
                // The result is unused; the call only throws NullPointerException when target is
                // null.
                sequenceGroup.getClass();
                // A cancelled request ends here, before anything is posted to the executor.
                if (((RequestState) completer.getRequest().state).cancelled) {
                    return;
                }
                CameraTask camPostTask = new CameraTask(6, sequenceGroup, completer);
                sequenceGroup.executor.execute(camPostTask);
                return;
            default:
                SurfaceRequests.Result result = (SurfaceRequests.Result) obj;
                AppLog.logDebug("SurfaceViewImpl", "Safe to release surface.");
                androidx.camera.view.c.a listener = (androidx.camera.view.c.a) target;
                // With a null listener the release is logged but no one is notified.
                if (listener != null) {
                    ((SurfaceReleaseCallback) listener).onSurfaceReleased();
                    return;
                }

        }
    }
}
