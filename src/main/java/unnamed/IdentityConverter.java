/*
 * A stateless converter, so the shared INSTANCE serves every caller; null converts to null.
 */
package unnamed;

/**
 * Returns its input unchanged.
 */
public final class IdentityConverter implements Converter<Object, Object> {

    public static final IdentityConverter INSTANCE = new IdentityConverter();

    @Override
    public Object convert(Object value) {
        return value;
    }
}
