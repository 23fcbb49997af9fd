/*
 * Reports whether any capture request in a list uses a flash auto-exposure mode. The check runs
 * only when a FlashQuirk is registered and the caller says flash is enabled.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;

public final class FlashModeChecker {
    /**
     * Looked up once, when the instance is created.
     */
    public final boolean hasAeFeature = QuirkRegistry.quirks.get(FlashQuirk.class) != null;

    public final boolean containsFlashMode(ArrayList requests, boolean flashModeIsEnabled) {
        if (hasAeFeature && flashModeIsEnabled) {
            for (CaptureRequest request : (ArrayList<CaptureRequest>) requests) {
                int aeMode = request.get(CaptureRequest.CONTROL_AE_MODE).intValue();
                // Режимы автоэкспозиции со вспышкой
                if (aeMode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                        || aeMode == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
                    return true;
                }
            }
        }
        // An empty list or either gate being off also gives false.
        return false;
    }
}
