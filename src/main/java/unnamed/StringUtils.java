package unnamed;

/**
 * Checks of strings that may be null.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Null and "" are empty; a string of spaces is not.
     */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * Null, "" and a string of whitespace only are blank.
     */
    public static boolean isBlank(CharSequence value) {
        if (value == null) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
