/*
 * Gives map entries final equals, hashCode and toString built only from getKey and getValue, so a
 * subclass supplies just those two accessors and still compares equal to any other Map.Entry with
 * equal key and value.
 */
package unnamed;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {
    @Override
    public final boolean equals(@NullableDecl Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            if (ViewFinder.equal(getKey(), entry.getKey()) && ViewFinder.equal(getValue(), entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the Map.Entry hash rule: key hash XOR value hash, with null counting as 0; a key
        // hashing to 6 and a value hashing to 3 give 5.
        K k = getKey();
        V v = getValue();
        int hashCode = (k == null) ? 0 : k.hashCode();
        return hashCode ^ (v != null ? v.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(getKey());
        String valueOf2 = String.valueOf(getValue());
        StringBuilder builder = new StringBuilder(valueOf.length() + 1 + valueOf2.length());
        builder.append(valueOf);
        builder.append("=");
        builder.append(valueOf2);
        return builder.toString();
    }
}
