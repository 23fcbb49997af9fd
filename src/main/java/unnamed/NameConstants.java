/*
 * Holds a Cm0 built from a pattern that matches any single character that is neither a Unicode
 * letter nor a digit, plus the fixed context-receiver name string.
 */
package unnamed;

public final class NameConstants {
    public static final Cm0 NON_ALPHANUMERIC_PATTERN = new Cm0("[^\\p{L}\\p{Digit}]");
    public static final String CONTEXT_RECEIVER_NAME;
    static {
        CONTEXT_RECEIVER_NAME = "$context_receiver";
    }
}
