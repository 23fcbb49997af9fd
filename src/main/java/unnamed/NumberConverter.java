/*
 * kind is fixed at construction and picks one branch of the switch on every call.
 */
package unnamed;

/**
 * Number conversions of the default converter registry, picked by kind: 0 writes a number as
 * decimal text, 1 reads an Integer from text (blank text gives null), 2 widens an Integer to a
 * Long.
 */
public final class NumberConverter implements Converter<Object, Object> {

    public final int kind;

    public NumberConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object convert(Object value) {
        switch (kind) {
            case 0:
                // A null value gives the text "null".
                return String.valueOf(value);
            case 1: {
                String text = (String) value;
                if (text == null || text.trim().isEmpty()) {
                    return null;
                }
                try {
                    // The text is trimmed before parsing: " 42 " gives 42, while "4x" or a value
                    // beyond the Integer range fails.
                    return Integer.valueOf(text.trim());
                } catch (NumberFormatException e) {
                    // The message quotes the untrimmed text.
                    throw new ConversionException("Can't convert '" + text + "' to Integer.", e);
                }
            }
            default:
                // Any kind other than 0 or 1 lands here, and a null value fails on unboxing.
                return ((Integer) value).longValue();
        }
    }
}
