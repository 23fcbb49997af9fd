/*
 * Pairs a log tag of at most 23 characters with an optional value. An empty value is stored as
 * null, and a longer tag throws IllegalArgumentException.
 */
package unnamed;

public final class LogTag {
    public final String tag;
    public final String value;

    public LogTag(String str, String str2) {
        if (str.length() <= 23) {
            this.tag = str;
            if (str2 == null || str2.length() <= 0) {
                str2 = null;
            }
            this.value = str2;
            return;
        }
        throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", str, 23));
    }
}
