/*
 * A zoom strategy that uses the camera's zoom-ratio control. Its limits come from the ratio range
 * the camera reports, each capture request gets the current ratio, and reset sets the ratio back
 * to 1. Capture results are ignored.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

public final class ZoomController implements ZoomCoordinator.ZoomStrategy {

    public final Range<Float> zoomRange;
    /**
     * Nothing in this class raises the ratio above 1, since it is only sent and reset here.
     */
    public float zoomRatio = 1.0f;

    public ZoomController(CameraCharacteristicsWrapper characteristics) {
        // The range is read once at construction, so the limits reported by the getters stay fixed
        // afterwards.
        this.zoomRange = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    @Override
    public final float getMaxZoom() {
        return this.zoomRange.getUpper().floatValue();
    }

    @Override
    public final float getMinZoom() {
        return this.zoomRange.getLower().floatValue();
    }

    @Override
    public final void addRequestOption(RequestOptions.Builder builder) {
        builder.setOption(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(this.zoomRatio));
    }

    @Override
    public final void onCaptureResult(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public final void resetZoom() {
        this.zoomRatio = 1.0f;
    }
}
