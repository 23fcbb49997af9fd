/*
 * Converter that returns its input unchanged or null, chosen once by the flag given at
 * construction.
 */
package unnamed;

/**
 * Passes the value on only when the part it stands for is present (decided by the caller), else
 * gives null, so the row shows no value.
 */
public final class PresenceConverter implements Converter {

    public final boolean present;

    public PresenceConverter(boolean present) {
        this.present = present;
    }

    @Override
    public final Object convert(Object value) {
        // Built with false, it turns every value, non-null ones included, into null.
        return present ? value : null;
    }
}
