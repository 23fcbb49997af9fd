/*
 * Abstracts a camera capture session. Requests are sent through setRepeatingRequest or
 * captureBurstRequests and stopped with stopRepeating, and the session is ended through close and
 * finishClose. The nested SessionStateCallback lets listeners follow configuration, readiness,
 * activity and closing.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;

public interface CaptureSession {

    void stopRepeating() throws CameraAccessException;

    SessionCallbacks getCallbacks();

    void close();

    PendingFuture<Void> getOpeningBlocker();

    void finishClose();

    CaptureSessionCompat toCaptureSessionCompat();
    CameraDevice getDevice();
    /**
     * Both request methods, like stopRepeating, can throw CameraAccessException from the camera2
     * framework, and callers must handle it.
     */
    int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback listener) throws CameraAccessException;
    int captureBurstRequests(ArrayList requests, BurstCaptureCallback listener) throws CameraAccessException;

    /**
     * Every method has an empty body, so a subclass overrides only the session events it cares
     * about and silently ignores the rest.
     */
    abstract class SessionStateCallback {
        public void onSurfacePrepared(CaptureSession session, Surface surface) {}
        public void onReady(CaptureSession session) {}
        public void onActive(CaptureSession session) {}
        public void onCaptureQueueEmpty(CaptureSession session) {}
        public void onConfigured(CaptureSession session) {}
        public void onConfigureFailed(CaptureSession session) {}
        public void onClosed(CaptureSession session) {}
        public void onSessionEnded(CaptureSession session) {}
    }
}
