/*
 * Overrides equals and hashCode so that every call throws NullPointerException.
 */
package unnamed;

public final class NullEqualityStubA {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
