package unnamed;

/**
 * Puts a value into a text pattern (e.g. "%s miles"); a missing value gives an empty text.
 */
public final class OptionalValueFormatter {

    public final String pattern;

    public OptionalValueFormatter(String pattern) {
        this.pattern = pattern;
    }

    public String format(Object value) {
        return value == null ? "" : String.format(pattern, value);
    }
}
