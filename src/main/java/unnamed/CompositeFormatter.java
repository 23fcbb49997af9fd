/*
 * Chains converters left to right over one value.
 */
package unnamed;

/**
 * Formats a value through the given converters in turn, each taking the previous one's result;
 * with no converters the value is passed on unchanged.
 */
public final class CompositeFormatter implements Converter<Object, Object> {

    public final Converter[] converters;

    public CompositeFormatter(Converter... converters) {
        this.converters = converters;
    }

    @Override
    public final Object convert(Object value) {
        Object result = value;
        for (Converter converter : converters) {
            // Example: with converters A then B, the value v becomes B(A(v)). A converter that
            // returns null passes null to the next one.
            result = converter.convert(result);
        }
        return result;
    }
}
