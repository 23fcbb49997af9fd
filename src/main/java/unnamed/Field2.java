/*
 * Supplies capture options. The nested default class builds one CaptureOptions instance in its
 * constructor and returns that same instance on every call. The instance holds empty collections,
 * an immutable copy of an empty config, -1 as the third argument, the default frame-rate range,
 * false, and a copied empty tag bundle.
 */
package unnamed;

import android.util.ArrayMap;
import android.util.Range;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public interface Field2 {

    CaptureOptions getOptions();

    final class DefaultCaptureOptionsProvider implements Field2 {

        public final CaptureOptions options;

        /**
         * Each collection is copied before it is passed to CaptureOptions, so the options share
         * nothing with the local set, list or map. Tags are copied key by key into an ArrayMap.
         */
        public DefaultCaptureOptionsProvider() {
            HashSet set = new HashSet<>();
            MutableConfig mutableConfig = MutableConfig.create();
            Range<Integer> frameRateRange = FrameRateRanges.DEFAULT;
            ArrayList list = new ArrayList<>();
            CameraInfoData tagBundle = ArrayBackedMap.empty();
            Object defaultOption = CaptureOptions.DEFAULT_OPTION;
            ArrayList setCopy = new ArrayList<>(set);
            ImmutableConfig config = ImmutableConfig.from(mutableConfig);
            ArrayList listCopy = new ArrayList<>(list);
            CameraInfoData empty = CameraInfoData.EMPTY;
            ArrayMap map = new ArrayMap();
            Map tags = tagBundle.tags;

            Iterator iterator = tags.keySet().iterator();

            while (iterator.hasNext()) {
                String next = (String) iterator.next();
                map.put(next, tags.get(next));
            }

            CameraInfoData tagBundleCopy = new CameraInfoData(map);
            options = new CaptureOptions(setCopy, config, -1, frameRateRange, listCopy, false, tagBundleCopy, null);
        }

        @Override
        public final CaptureOptions getOptions() { return this.options; }
    }

}
