/*
 * Only onCaptureSequenceCompleted is overridden. It packs the Forwarder itself, the session, the
 * sequence id and the frame number into a CaptureSequenceCallbackTask and hands that task to the
 * executor. Every other capture event falls to CaptureCallback's empty defaults and goes no
 * further.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.Executor;

/**
 * Capture session callbacks delivered on an executor of the caller's choice.
 */
public final class CaptureSessionCallbacks {

    /**
     * Hands the session's events to the wrapped callback on the executor.
     */
    public static final class Forwarder extends CameraCaptureSession.CaptureCallback {

        public final Executor executor;

        public final CameraCaptureSession.CaptureCallback callback;

        public Forwarder(Executor executor, CameraCaptureSession.CaptureCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
            this.executor.execute(new CaptureSequenceCallbackTask(this, session, sequenceId, frameNumber));
        }
    }
}
