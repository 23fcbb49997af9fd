/*
 * Chooses a camera id from a preferred lens facing, looking only at cameras "0" and "1", and
 * returns null when no choice is made.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

public final class CameraLensSelector {
    public static String pickCameraId(CameraManagerAccess camera2CameraInfo, Integer defaultLensFacing, List<String> cameraIds) throws CameraAccessFailureException {
        // With no preferred facing there is nothing to match, so the caller gets null.
        if (defaultLensFacing == null) {
            return null;
        }
        String bestCameraId = null;
        // A choice is only possible when both ids are present; otherwise the result stays null.
        if (cameraIds.contains("0") && cameraIds.contains("1")) {
            if (defaultLensFacing == 1) {
                Integer lensFacing = camera2CameraInfo.characteristicsFor("0").get(CameraCharacteristics.LENS_FACING);
                if (lensFacing == 1) {
                    bestCameraId = "1";
                }
            } else if (defaultLensFacing == 0) {
                Integer lensFacing = camera2CameraInfo.characteristicsFor("1").get(CameraCharacteristics.LENS_FACING);
                if (lensFacing == 0) {
                    bestCameraId = "0";
                }
            }
        }
        return bestCameraId;
    }
}
