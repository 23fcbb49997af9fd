/*
 * Packages a camera device and an error code so that, when run, they are passed through onError to
 * the delegate of the given state callback adapter, letting the report be posted to whatever
 * executor runs this.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraErrorRunnable implements Runnable {
    public final CameraDeviceCompat.StateCallbackAdapter callback;
    public final CameraDevice camera;
    public final int error;

    public CameraErrorRunnable(CameraDeviceCompat.StateCallbackAdapter callback, CameraDevice camera, int error) {
        this.callback = callback;
        this.camera = camera;
        this.error = error;
    }

    @Override
    public final void run() {
        this.callback.delegate.onError(this.camera, this.error);
    }
}
