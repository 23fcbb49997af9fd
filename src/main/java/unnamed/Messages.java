/*
 * withNumber appends the number with no separator, so the text must end with its own space; e.g.
 * "Invalid rotation degrees: " and 45.
 */
package unnamed;

public final class Messages {
    /**
     * The message text followed by the number, e.g. "Invalid rotation degrees: 45".
     */
    public static String withNumber(int number, String text) {
        return text + number;
    }
}
