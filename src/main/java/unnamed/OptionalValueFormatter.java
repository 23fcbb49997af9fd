/*
 * Applies String.format with the value as its sole argument.
 */
package unnamed;

/**
 * Puts a value into a text pattern (e.g. "%s miles"); a missing value gives an empty text.
 */
public final class OptionalValueFormatter implements Converter<Object, String> {

    public final String pattern;

    public OptionalValueFormatter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public String convert(Object value) {
        // Only null counts as missing: 0 still gives "0 miles" for "%s miles".
        return value == null ? "" : String.format(pattern, value);
    }
}
