/*
 * Wraps a map of string-keyed tags. EMPTY holds one shared empty ArrayMap, and toString returns a
 * fixed string whatever the tags are.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;

public class CameraInfoData {
    public static final CameraInfoData EMPTY = new CameraInfoData(new ArrayMap());
    public final Map<String, Object> tags;

    public CameraInfoData(ArrayMap arrayMap) {
        this.tags = arrayMap;
    }

    @Override
    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
