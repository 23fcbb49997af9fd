/*
 * Default value provider that always returns null.
 */
package unnamed;

/**
 * Default of a return type that the table doesn't list: null.
 */
public final class FallbackValueProvider implements DefaultValueProvider {
    @Override
    public Object getValue() {
        return null;
    }
}
