/*
 * Switches a camera control state between active and inactive when run, doing nothing if the state
 * already matches. Activation submits a TaskRunnable3 to the camera field's executor, but only
 * when an update was flagged as pending. Deactivation fails any waiting completer.
 */
package unnamed;

public final class CameraControlActivator implements Runnable {

    public final boolean enable;
    public final CameraControlState owner;

    public CameraControlActivator(CameraControlState cameraControlSession, boolean enable) {
        this.owner = cameraControlSession;
        this.enable = enable;
    }

    @Override
    public final void run() {
        CameraControlState cameraControlSession = this.owner;
        boolean wasActive = cameraControlSession.isActive;
        boolean enable = this.enable;
        // Matching states fall through, so repeated runs with the same value have no effect.
        if (wasActive != enable) {
            cameraControlSession.isActive = enable;
            if (enable) {
                if (cameraControlSession.updatePending) {
                    xh cameraControl = cameraControlSession.camera;
                    TaskRunnable3 task = new TaskRunnable3(1, cameraControl);
                    cameraControl.executor.execute(task);
                    // Clearing the flag keeps a later activation from submitting the same task
                    // again.
                    cameraControlSession.updatePending = false;
                }
            } else {
                AsyncResultHelper.AsyncResultSource<Void> completer = cameraControlSession.pendingCompleter;
                if (completer != null) {
                    completer.setException(new CameraException("The camera control has became inactive."));
                    // Dropped after failing so the same completer is not failed twice.
                    cameraControlSession.pendingCompleter = null;
                }
            }
        }
    }
}
