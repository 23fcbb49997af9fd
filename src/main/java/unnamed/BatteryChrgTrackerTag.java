/*
 * Holds a log tag that is built once, at class load, by adding the shared prefix to the tracker
 * name.
 */
package unnamed;

public final class BatteryChrgTrackerTag {
    public static final String TAG;

    static {
        TAG = LogTags.tagWithPrefix("BatteryChrgTracker");
    }
}
