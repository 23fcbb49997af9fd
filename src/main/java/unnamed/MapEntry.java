/*
 * Map entry tied to an owner, which is consulted before the value is replaced. Entries sort by key
 * alone, while equality and hashing follow the Map.Entry contract over key and value, so they can
 * match entries from other map types.
 */
package unnamed;

import java.util.Map;

public final class MapEntry implements Map.Entry, Comparable {
    public final Owner owner;
    public final Comparable key;

    public Object value;

    public MapEntry(final Owner owner, final Comparable key, final Object value) {
        super();

        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(final Object object) {
        // Ordering uses only the key, so entries with equal keys and different values compare as 0
        // yet are not equal.
        MapEntry entry = (MapEntry) object;
        return key.compareTo(entry.key);
    }

    @Override
    public final boolean equals(final Object object) {
        if (object == this) return true;
        if (!(object instanceof Map.Entry)) return false;

        final Map.Entry rhs = (Map.Entry) object;

        return ((key == null) ? rhs.getKey() == null : key.equals(rhs.getKey()))
                && ((value == null) ? rhs.getValue() == null : value.equals(rhs.getValue()));
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        final int n1 = (key == null) ? 0 : key.hashCode();
        final int n2 = (value == null) ? 0 : value.hashCode();

        // XOR of the two hashes, with null counting as 0, is the hash that Map.Entry specifies.
        return n1 ^ n2;
    }

    @Override
    public final Object setValue(final Object value) {
        // The owner is consulted before the field changes; the old value is returned as
        // Map.Entry.setValue requires.
        owner.checkMutable();

        final Object previous = this.value;
        this.value = value;
        return previous;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
