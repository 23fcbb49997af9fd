/*
 * Keeps capture options and one pending completion resolver for a camera control. Options are
 * snapshotted under a lock. Setting a new resolver fails the old one with a CameraException, and
 * the host camera is asked to apply the change only while isActive is set; otherwise updatePending
 * stays true.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CameraControlState {
    public final CameraControlHost camera;

    /**
     * Guards optionsBuilder and pendingCompleter while buildOptions reads them.
     */
    public final Object lock = new Object();

    public CaptureOptions.Builder optionsBuilder = new CaptureOptions.Builder();

    public final CaptureResultCallback callback;

    public final Executor executor;

    public boolean isActive = false;

    public FutureAdapter.Resolver<Void> pendingCompleter;

    public boolean updatePending = false;

    public CameraControlState(CameraControlHost cameraControl, SerialExecutor serialExecutor) {
        this.camera = cameraControl;
        this.executor = serialExecutor;
        this.callback = new CaptureResultCallback(this);
    }

    public final CaptureOptions buildOptions() {
        synchronized (this.lock) {
            FutureAdapter.Resolver<Void> resultCallback = this.pendingCompleter;
            if (resultCallback != null) {
                // The pending resolver's hash code is stored under COMPLETER_TAG; with no resolver
                // pending, the tag is not written.
                this.optionsBuilder.options.insert(CaptureOptions.COMPLETER_TAG, resultCallback.hashCode());
            }
            CaptureOptions.Builder builder = this.optionsBuilder;
            CaptureOptions captureOptions = new CaptureOptions(OptionSet.copyOf(builder.options));
            return captureOptions;
        }
    }

    public final void setCompleter(FutureAdapter.Resolver<Void> resultCallback) {
        this.updatePending = true;
        FutureAdapter.Resolver<Void> resultCallback2 = this.pendingCompleter;
        this.pendingCompleter = resultCallback;
        if (this.isActive) {
            CameraControlHost cameraControl = this.camera;
            cameraControl.executor.execute(new TaskRunnable3(1, cameraControl));
            // updatePending is cleared only after the task is handed to the camera's executor;
            // while inactive it stays true.
            this.updatePending = false;
        }
        if (resultCallback2 != null) {
            // The old resolver fails only after the new one is in place, so whoever waits on it
            // sees this exception instead of a result.
            resultCallback2.setException(new CameraException("Camera2CameraControl was updated with new options."));
        }
    }
}
