/*
 * Camera capture session state callback in which every override is empty, so configuration,
 * readiness, activity, queue-empty, surface preparation, failure and close events are all received
 * and ignored.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

/**
 * An instance fills a required state-callback parameter without reacting to any session
 * transition.
 */
public final class CaptureSessionStateListener extends CameraCaptureSession.StateCallback {
    @Override
    public final void onActive(CameraCaptureSession session) {
    }

    @Override
    public final void onCaptureQueueEmpty(CameraCaptureSession session) {
    }

    @Override
    public final void onClosed(CameraCaptureSession session) {
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
    }

    @Override
    public final void onReady(CameraCaptureSession session) {
    }

    @Override
    public final void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
    }
}
