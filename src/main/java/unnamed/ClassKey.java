/*
 * Equality and hash both come from Arrays over the parts, so equal keys always hash alike.
 */
package unnamed;

import java.util.Arrays;

/**
 * A map key made of several parts; two keys are equal when their parts are equal in order.
 */
public final class ClassKey {

    public final Object[] parts;

    public ClassKey(Object... parts) {
        // The array is kept, not copied; changing it after the key goes into a map breaks lookups
        // of that key.
        this.parts = parts;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClassKey)) {
            return false;
        }
        return Arrays.equals(parts, ((ClassKey) other).parts);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(parts);
    }
}
