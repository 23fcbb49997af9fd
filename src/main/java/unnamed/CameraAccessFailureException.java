/*
 * Reuses the wrapped exception's message as its own, so a log shows the system's text while
 * getCause returns the original exception.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;

/**
 * The system refused access to a camera; the cause is the system's CameraAccessException.
 */
public final class CameraAccessFailureException extends Exception {

    public CameraAccessFailureException(CameraAccessException cause) {
        super(cause.getMessage(), cause);
    }
}
