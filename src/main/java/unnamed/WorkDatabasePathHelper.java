/*
 * Holds the suffixes appended to a database file name for its side files, and a log tag built once
 * at class load.
 */
package unnamed;

public final class WorkDatabasePathHelper {
    public static final String[] sidecarSuffixes = {"-journal", "-shm", "-wal"};
    public static final String TAG;

    static {
        String tagWithPrefix = Logger3.tagWithPrefix("WrkDbPathHelper");
        Intrinsics.checkNotNullExpressionValue("tagWithPrefix(\"WrkDbPathHelper\")", tagWithPrefix);
        TAG = tagWithPrefix;
    }
}
