/*
 * Immutable pair of a key and an optional Long value, with equality and hash based on both.
 */
package unnamed;

import java.util.Objects;

public final class PreferenceEntry {

    /** The key of {@code Preference} entry. */
    public final String key;

    /** The optional value of the entry. */
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreferenceEntry)) {
            return false;
        }
        PreferenceEntry other = (PreferenceEntry) o;
        if (!Objects.equals(this.key, other.key)) {
            return false;
        }
        if (!Objects.equals(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The key is hashed without a null check, so a null key throws NullPointerException here.
        // For example, key "a" with a null value hashes to 97*31 = 3007.
        int result = key.hashCode() * 31;
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "Preference(key=" + key + ", value=" + value + ")";
    }
}
