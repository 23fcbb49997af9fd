/*
 * Runnable that delivers a capture-sequence-completed event at a later point. It captures the
 * session, sequence id and frame number, and when run passes them to the callback held by the
 * forwarder, reading that callback only at run time.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSequenceCallbackTask implements Runnable {

    public final CaptureSessionCallbacks.Forwarder callbackHolder;

    public final CameraCaptureSession session;

    public final int sequenceId;

    public final long frameNumber;

    public CaptureSequenceCallbackTask(
        CaptureSessionCallbacks.Forwarder callbackHolder,
        CameraCaptureSession session,
        int sequenceId,
        long frameNumber
    ) {

        this.callbackHolder = callbackHolder;
        this.session = session;
        this.sequenceId = sequenceId;
        this.frameNumber = frameNumber;

    }

    @Override
    public final void run() {

        this.callbackHolder.callback.onCaptureSequenceCompleted(this.session, this.sequenceId, this.frameNumber);

    }
}
