/*
 * Option key that carries no state. Any two CacheKey instances are equal and all share one fixed
 * hash code, so equals and hashCode stay consistent.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey implements ApiClientBase.Option {
    /**
     * Shared instance built through the int constructor, which ignores its argument.
     */
    public static final CacheKey EMPTY = new CacheKey(0);

    public CacheKey() {
    }

    public CacheKey(int i) {
    }

    @Override
    public final boolean equals(Object output) {
        if (output == this) {
            return true;
        }
        if (output instanceof CacheKey) {
            // no values are set, so every compared pair is null
            return Equality.equal(null, null)
                    && Equality.equal(null, null)
                    && Equality.equal(null, null)
                    && Equality.equal(null, null) && Equality.equal(null, null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array is fixed, so the hash is the same for every instance.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE,
                null, null, null, null});
    }

}
