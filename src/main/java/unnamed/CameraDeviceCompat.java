/*
 * Wraps a CameraDevice in an implementation chosen by platform level, and lets camera state
 * callbacks be re-dispatched onto an executor. The constructor picks the implementation once from
 * the SDK level. StateCallbackAdapter turns each framework callback into a runnable posted to its
 * executor, so the delegate runs on that executor instead of inline in the framework callback.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Helper for accessing features in {@link android.hardware.camera2.CameraDevice}
 * in a backwards compatible fashion.
 */
public final class CameraDeviceCompat {

    public final CameraDeviceImpl impl;

    public CameraDeviceCompat(CameraDevice cameraDevice, Handler handler) {
        // API 28 and later get CameraDeviceImplApi28 and require a non-null device; older levels
        // wrap the Handler as an Executor instead.
        if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new CameraDeviceImplApi28(Objects.requireNonNull(cameraDevice), null);
        } else {
            this.impl = new CameraDeviceImpl(cameraDevice, new HandlerExecutorCompat.HandlerExecutor(handler));
        }
    }

    /**
     * Runs the state callbacks on the given executor.
     */
    public static final class StateCallbackAdapter extends CameraDevice.StateCallback {

        public final Executor executor;
        public final CameraDevice.StateCallback delegate;

        public StateCallbackAdapter(Executor executor, CameraDevice.StateCallback delegate) {
            this.executor = executor;
            this.delegate = delegate;
        }

        @Override
        public final void onClosed(final CameraDevice camera) {
            // Each callback returns at once; the posted runnable carries this adapter and the
            // camera, and onError also carries the error code.
            executor.execute(new CameraTask(1, this, camera));
        }

        @Override
        public final void onDisconnected(final CameraDevice camera) {
            final Executor executor = this.executor;
            executor.execute(new DisconnectedRunnable(1, this, camera));
        }

        @Override
        public final void onError(final CameraDevice camera, final int error) {
            final Executor executor = this.executor;
            executor.execute(new CameraErrorRunnable(this, camera, error));
        }

        @Override
        public final void onOpened(final CameraDevice camera) {
            final Executor executor = this.executor;
            executor.execute(new OpenedRunnable(3, this, camera));
        }
    }

    /**
     * A unit of work run against a CameraSessionConfig that may fail with CameraException.
     */
    public interface DeviceOperation {
        void run(CameraSessionConfig device) throws CameraException;
    }

}
