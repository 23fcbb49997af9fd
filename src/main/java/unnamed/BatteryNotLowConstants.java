package unnamed;

public final class BatteryNotLowConstants {
    public static final String TAG;

    static {
        // The tag is built once, when the class loads, by passing "BatteryNotLowTracker" to
        // LogTags.tagWithPrefix.
        String s = LogTags.tagWithPrefix("BatteryNotLowTracker");
        PR.valueNotNull("tagWithPrefix(\"BatteryNotLowTracker\")", s);
        TAG = s;
    }
}
