/*
 * Holds one shared regex that matches any single character that is not a digit, such as a space or
 * a bracket.
 */
package unnamed;

public final class DigitPatterns {
    public static final kotlin.text.Regex NON_DIGIT = new kotlin.text.Regex("\\D");
}
