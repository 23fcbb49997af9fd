/*
 * Both strings are lower-cased in the default locale before the check; an empty query matches any
 * non-null text, and a null query throws NullPointerException.
 */
package unnamed;

import java.util.Locale;

/**
 * Text checks of the recipients search.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /**
     * Whether the text contains the query, letter case aside; a null text contains nothing.
     */
    public static boolean containsQuery(String text, String query) {
        return text != null && text.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()));
    }
}
