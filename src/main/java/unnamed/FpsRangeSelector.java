/*
 * Picks, from the camera's available target frame-rate ranges, the range whose upper bound is 30
 * and whose lower bound is lowest. The result is null when no range qualifies or when the list is
 * missing or empty.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

public class FpsRangeSelector implements DeviceFilter {
    public final Range<Integer> fpsRange;

    public FpsRangeSelector(CameraCharacteristicsWrapper characteristics) {
        Range[] rangeArr = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        Range range = null;
        if (rangeArr != null && rangeArr.length != 0) {
            for (Range range2 : rangeArr) {
                // A bound of 1000 or more is divided by 1000 first, so [15000, 30000] becomes [15,
                // 30] before it is compared.
                Range range3 = new Range(Integer.valueOf(((Integer) range2.getLower()).intValue() >= 1000 ? ((Integer) range2.getLower()).intValue() / 1000 : ((Integer) range2.getLower()).intValue()), Integer.valueOf(((Integer) range2.getUpper()).intValue() >= 1000 ? ((Integer) range2.getUpper()).intValue() / 1000 : ((Integer) range2.getUpper()).intValue()));
                // When two ranges tie on the lower bound, the strict comparison keeps the earlier
                // one.
                if (((Integer) range3.getUpper()).intValue() == 30 && (range == null || ((Integer) range3.getLower()).intValue() < ((Integer) range.getLower()).intValue())) {
                    range = range3;
                }
            }
        }
        this.fpsRange = range;
    }
}
