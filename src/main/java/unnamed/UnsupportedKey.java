/*
 * Final class UnsupportedKey that overrides equals and hashCode and nothing else.
 */
package unnamed;

public final class UnsupportedKey {
    public final boolean equals(Object other) {
        throw null;
    }

    public final int hashCode() {
        throw null;
    }
}
