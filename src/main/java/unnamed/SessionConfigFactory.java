/*
 * Builds the default option set for a camera use case of the given capture type. It fills a
 * session setup and a capture setup, each with a number chosen from the capture type and from
 * whether i equals 2, and registers an unpacker for each. It then adds a preview size limit, the
 * current display rotation and a video-mode flag where the type calls for them. The returned set
 * is made with OptionSet.copyOf from the options filled here.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class SessionConfigFactory implements ConfigProvider {
    public final DisplayHelper cameraInfo;

    public SessionConfigFactory(Context context) {
        this.cameraInfo = DisplayHelper.getInstance(context);
    }

    @Override
    public final OptionSource getConfig(ConfigProvider.CaptureType captureType, int i) {
        int i2;
        int i4;
        MutableOptionSet options = MutableOptionSet.create();
        LinkedHashSet surfaces = new LinkedHashSet<>();
        HashSet hashSet = new HashSet<>();
        MutableOptionSet captureOptions = MutableOptionSet.create();
        Range<Integer> range = CaptureDefaults.FRAME_RATE_RANGE;
        ArrayList arrayList = new ArrayList<>();
        TagMap tags = MutableTagMap.create();
        ArrayList arrayList2 = new ArrayList<>();
        ArrayList arrayList3 = new ArrayList<>();
        ArrayList arrayList4 = new ArrayList<>();
        ArrayList arrayList5 = new ArrayList<>();
        int[] iArr = CameraUseCaseSwitchMap.$SwitchMap$unnamed$ConfigProvider$CaptureType;
        // The switch map turns the capture type into a case number. Case 1 gives 5 when i is 2 and
        // 1 otherwise, cases 2 and 3 give 3, and any other type gives 1.
        switch (iArr[captureType.ordinal()]) {
            case 1:
                i2 = (i == 2) ? 5 : 1;
                break;
            case 2:
            case 3:
                i2 = 3;
                break;
            default:
                i2 = 1;
                break;
        }
        OptionKey sessionKey = UseCaseOptions.SESSION_KEY;
        // Every collection copied into SessionSetup and CaptureSetup here was created empty above,
        // so these setups start with no entries.
        ArrayList surfaceList = new ArrayList<>(surfaces);
        ArrayList list2 = new ArrayList<>(arrayList2);
        ArrayList list3 = new ArrayList<>(arrayList3);
        ArrayList list5 = new ArrayList<>(arrayList5);
        ArrayList list4 = new ArrayList<>(arrayList4);
        Object defaultOptions = CaptureSetup.DEFAULT_OPTIONS;
        ArrayList captureSurfaces = new ArrayList<>(hashSet);
        OptionSet captureOptionSet = OptionSet.copyOf(captureOptions);
        ArrayList callbacks = new ArrayList<>(arrayList);
        TagMap emptyTags = TagMap.EMPTY;
        ArrayMap tagCopy = new ArrayMap<>();
        Map tagValues = tags.tags;
        // Copies each tag key and value into a new ArrayMap, which backs the TagMap that is passed
        // on.
        for (String s : (Set<String>) tagValues.keySet()) {
            tagCopy.put(s, tagValues.get(s));
        }
        TagMap copiedTags = new TagMap(tagCopy);
        CaptureSetup captureSetup = new CaptureSetup(captureSurfaces, captureOptionSet, i2, range, callbacks, false, copiedTags, null);
        options.insert(sessionKey, new SessionSetup(surfaceList, list2, list3, list5, list4, captureSetup, null));
        options.insert(UseCaseOptions.SESSION_UNPACKER_KEY, SessionUnpacker.INSTANCE);
        HashSet hashSet2 = new HashSet<>();
        MutableOptionSet captureOptions2 = MutableOptionSet.create();
        Range<Integer> range2 = CaptureDefaults.FRAME_RATE_RANGE;
        ArrayList arrayList6 = new ArrayList<>();
        TagMap tags2 = MutableTagMap.create();
        // Same kind of choice for the capture setup, except that case 1 with i other than 2 gives
        // 2. Example: case 1 with i = 0 yields 1 for the session and 2 for the capture.
        switch (iArr[captureType.ordinal()]) {
            case 1:
                i4 = i == 2 ? 5 : 2;
                break;
            case 2:
                i4 = 3;
                break;
            case 3:
                i4 = 3;
                break;
            default:
                i4 = 1;
                break;
        }
        OptionKey captureKey = UseCaseOptions.CAPTURE_KEY;
        ArrayList captureSurfaces2 = new ArrayList<>(hashSet2);
        OptionSet captureOptionSet2 = OptionSet.copyOf(captureOptions2);
        ArrayList callbacks2 = new ArrayList<>(arrayList6);
        TagMap emptyTags2 = TagMap.EMPTY;
        ArrayMap tagCopy2 = new ArrayMap<>();
        Map tagValues2 = tags2.tags;
        for (String s : (Set<String>) tagValues2.keySet()) {
            tagCopy2.put(s, tagValues2.get(s));
        }
        TagMap copiedTags2 = new TagMap(tagCopy2);
        options.insert(captureKey, new CaptureSetup(captureSurfaces2, captureOptionSet2, i4, range2, callbacks2, false, copiedTags2, null));
        // Only IMAGE_CAPTURE gets its own unpacker; every other type uses CaptureUnpacker.
        options.insert(UseCaseOptions.CAPTURE_UNPACKER_KEY, captureType == ConfigProvider.CaptureType.IMAGE_CAPTURE ? ImageCaptureUnpacker.INSTANCE : CaptureUnpacker.INSTANCE);
        ConfigProvider.CaptureType previewType = ConfigProvider.CaptureType.PREVIEW;
        DisplayHelper cameraInfo2 = this.cameraInfo;
        if (captureType == previewType) {
            Size size = cameraInfo2.getPreviewSize();
            // A maximum resolution is set only for PREVIEW, taken from the display helper's
            // preview size.
            options.insert(ImageOutputOptions.MAX_RESOLUTION_KEY, size);
        }
        int rotation = cameraInfo2.getDisplay(true).getRotation();
        // Target rotation is always set, read from the display at the moment getConfig runs.
        options.insert(ImageOutputOptions.TARGET_ROTATION_KEY, rotation);
        if (captureType == ConfigProvider.CaptureType.VIDEO_CAPTURE || captureType == ConfigProvider.CaptureType.STREAM_SHARING) {
            // Only VIDEO_CAPTURE and STREAM_SHARING are flagged as video mode; other types leave
            // this key unset.
            options.insert(UseCaseOptions.VIDEO_MODE_KEY, Boolean.TRUE);
        }
        return OptionSet.copyOf(options);
    }
}
