package unnamed;

import java.util.regex.Pattern;

/**
 * The lazy group stops at the first closing brace, so ${a}${b} yields two matches.
 */
public final class PlaceholderPattern {
    public static final int NONE;

    static {
        NONE = 0;
        // The pattern is compiled at class load; the result is not kept.
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
