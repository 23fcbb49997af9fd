/*
 * Carries no state; calling equals or hashCode throws NullPointerException.
 */
package unnamed;

public final class StubValue {

    @Override
    public boolean equals(Object obj) {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
