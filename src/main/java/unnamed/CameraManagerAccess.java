/*
 * Looks the camera manager up once, at construction, and reuses it for every characteristicsFor
 * call. Each answer comes back in a new CameraCharacteristicsWrapper, and the platform's checked
 * exception is swapped for this package's own.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * Reads the cameras' characteristics from the system camera manager.
 */
public final class CameraManagerAccess {

    public final CameraManager cameraManager;

    public CameraManagerAccess(Context context) {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * A camera the system refuses to describe fails with CameraAccessFailureException.
     */
    public CameraCharacteristicsWrapper characteristicsFor(String cameraId) throws CameraAccessFailureException {
        try {
            // Every call asks the manager again; nothing is cached between calls for the same id.
            return new CameraCharacteristicsWrapper(this.cameraManager.getCameraCharacteristics(cameraId));
        } catch (CameraAccessException e) {
            throw new CameraAccessFailureException(e);
        }
    }
}
