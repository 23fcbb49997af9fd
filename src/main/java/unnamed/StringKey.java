/*
 * Value object wrapping one possibly null string; equality and hash depend only on the wrapped
 * string.
 */
package unnamed;

import java.util.Arrays;

public final class StringKey implements ServiceApi.Options {
    /**
     * Shared instance wrapping null; any new StringKey(null) equals it.
     */
    public static final StringKey EMPTY = new StringKey(null);
    public final String value;

    public StringKey(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringKey)) {
            return false;
        }
        return ObjectUtils.equal(this.value, ((StringKey) obj).value);
    }

    @Override
    public final int hashCode() {
        // Equals 31 plus the string's hash, or 31 when the value is null.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
