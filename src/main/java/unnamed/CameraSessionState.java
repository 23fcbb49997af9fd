/*
 * Holds per-camera capture session state: public mutable slots for image pipeline objects and
 * lifecycle flags that other code fills in, plus values the constructor derives once from the
 * camera's characteristics.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageWriter;

import androidx.camera.core.e;

public final class CameraSessionState {
    public final CameraInfo characteristics;
    public e.a imageReaderListener;
    public DeferredSurface outputSurface;
    public androidx.camera.core.f imageCapture;
    public ImageWriter imageWriter;
    public boolean closed;
    public boolean started;
    public boolean reprocessingSupported;
    public boolean hasExtension;
    public final ImageBuffer bufferPool;

    public CameraSessionState(CameraInfo cameraInfo) {
        this.closed = false;
        this.started = false;
        this.reprocessingSupported = false;
        this.hasExtension = false;
        this.characteristics = cameraInfo;
        // Capabilities may be null, and then reprocessing support stays false.
        int[] capabilities = (int[]) cameraInfo.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (capabilities != null) {
            // Stops at the first match, so reprocessingSupported is true only if the
            // private-reprocessing capability is listed.
            for (int i : capabilities) {
                if (i == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_PRIVATE_REPROCESSING) {
                    this.reprocessingSupported = true;
                    break;
                }
            }
        }
        // Set from QuirkRegistry alone, independent of the capability scan above.
        this.hasExtension = QuirkRegistry.INSTANCE.get(DisablingQuirk.class) != null;
        // Each session state gets its own buffer pool.
        this.bufferPool = new ImageBuffer(new DefaultViewAnimationHandler());
    }
}
