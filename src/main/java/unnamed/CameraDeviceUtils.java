package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraDeviceUtils {

    /**
     * Closes the given {@link CameraDevice}.
     */
    public static void closeDevice(final CameraDevice cameraDevice) {
        cameraDevice.close();
    }
}
