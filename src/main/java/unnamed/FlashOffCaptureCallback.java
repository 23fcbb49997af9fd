/*
 * Capture callback that, once a capture completes, resubmits a request built from the session's
 * repeating configuration by FlashOffRequestFactory, all while holding the session's lock.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Collections;

public final class FlashOffCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final CaptureSessionManager session;

    public FlashOffCaptureCallback(CaptureSessionManager session) {
        this.session = session;
    }

    @Override
    public final void onCaptureCompleted(
            CameraCaptureSession cameraCaptureSession,
            CaptureRequest request,
            TotalCaptureResult result) {
        // Holding the session lock keeps the configuration read and the request submission
        // consistent with other users of that lock.
        synchronized (session.lock) {
            CaptureSessionConfig sessionRepeatingSession = session.sessionConfig;
            // With no session configuration there is nothing to rebuild, so the completed capture
            // is ignored.
            if (sessionRepeatingSession != null) {
                CaptureConfig captureConfig = sessionRepeatingSession.repeatingConfig;
                AppLog.logDebug("CaptureSession", "Submit FLASH_MODE_OFF request");
                // Fails fast when the flash reset helper is missing
                session.flashModeReset.getClass();
                session.issueCaptureRequests(
                        Collections.singletonList(FlashOffRequestFactory.create(captureConfig)));
            }
        }
    }
}
