/*
 * Key built from an ItemBinding's primary and secondary values, with equals and hashCode taken
 * over those two plus two fixed null slots.
 */
package unnamed;

import java.util.Arrays;

public final class ValueKey {

    public final KeyVariant primary;

    public final Integer secondary;

    public ValueKey(ItemBinding binding) {
        // Casts fail with ClassCastException unless the binding holds a KeyVariant and an Integer.
        this.primary = (KeyVariant) binding.primary;
        this.secondary = (Integer) binding.secondary;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ValueKey)) {
            return false;
        } else {
            ValueKey o = (ValueKey) other;
            return Equality.areEqual(this.primary, o.primary)
                    && Equality.areEqual(this.secondary, o.secondary)
                    && Equality.areEqual(null, null)
                    && Equality.areEqual(null, null);
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode counts each null as 0, so the two trailing slots only multiply the hash
        // by 31 each time and add nothing.
        Object[] values = new Object[]{this.primary, this.secondary, null, null};
        return Arrays.hashCode(values);
    }
}
