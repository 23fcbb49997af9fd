/*
 * Normalizes 11-character phone numbers so they start with 7. Numbers that already start with 7
 * pass through unchanged, a leading 8 is replaced, and anything else returns null.
 */
package unnamed;

import android.content.ContentResolver;

import kotlin.text.StringsKt;

public final class PhoneNumberHelper {

    public final ContentResolver resolver;

    public PhoneNumberHelper(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public static String normalizePhone(final String src) {

        String result = null;
        if (src == null) {
            return null;
        }
        // Only inputs of exactly 11 characters qualify, so for example "7123" or "+79161234567"
        // yield null.
        if (StringsKt.startsWith(src, '7', false) && src.length() == 11) {
            result = src;
        } else if (StringsKt.startsWith(src, '8', false) && src.length() == 11) {
            result = src;
            // replaces the first "8" with "7"
            final int start = StringsKt.indexOf(src, "8", 0, false);
            if (start >= 0) {
                final int end = 1 + start;
                if (end < start) {
                    throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start
                            + ").");
                }
                result = new StringBuilder().append(src, 0, start).append((CharSequence) "7")
                        .append(src, end, src.length()).toString();
            }
        }

        return result;
    }
}
