/*
 * Renders a Boolean as "true" or "false"; any other input fails the cast.
 */
package unnamed;

public final class BooleanToStringConverter implements Converter {
    @Override // unnamed.Converter
    public final Object convert(Object obj) {
        return Boolean.toString(((Boolean) obj).booleanValue());
    }
}
