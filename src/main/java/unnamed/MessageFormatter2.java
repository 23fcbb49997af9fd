package unnamed;

/**
 * Joins message parts into one string.
 */
public final class MessageFormatter2 {

    private MessageFormatter2() {
    }

    /**
     * Appends the string form of each part in order; a null part appears as "null".
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
