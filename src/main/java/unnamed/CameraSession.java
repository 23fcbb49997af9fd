/*
 * Thin subclass that passes the camera device and state handler straight to CameraDeviceWrapper.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public class CameraSession extends CameraDeviceWrapper {

    public CameraSession(CameraDevice cameraDevice, CameraDeviceWrapper.StateHandler handler) {
        super(cameraDevice, handler);
    }
}
