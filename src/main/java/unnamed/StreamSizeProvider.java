/*
 * Returns camera output sizes per image format, narrowed by a SizeSelector. Results are cached per
 * format and handed out as clones, so callers cannot alter the cached arrays.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.HashMap;

public final class StreamSizeProvider {

    public final CameraStreamConfigMap mapWrapper;

    public final SizeSelector sizeSelector;

    public final HashMap<Integer, Object> sizeCache = new HashMap<>();

    public final HashMap<Integer, Object> sizeListCache = new HashMap<>();

    public StreamSizeProvider(StreamConfigurationMap map, SizeSelector sizeSelector) {
        new HashMap<>();
        mapWrapper = new CameraStreamConfigMap(map);
        this.sizeSelector = sizeSelector;
    }

    public final Size[] getOutputSizes(int format) {
        if (sizeCache.containsKey(format)) {
            Size[] prev = (Size[])sizeCache.get(format);
            // The cache only holds non-empty arrays, so this branch clones a stored selection.
            return prev == null ? null : (Size[])prev.clone();
        }
        Size[] result = mapWrapper.map.getOutputSizes(format);
        // Null or empty results are logged and returned uncached, so a later call for that format
        // queries the map again.
        if (result == null || result.length == 0) {
            AppLog.logWarn("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + format);
            return result;
        } else {
            // Only the selector's output is cached, so a repeat call skips the selection step.
            result = sizeSelector.select(result, format);
        }
        sizeCache.put(format, result);
        return (Size[])result.clone();
    }

}
