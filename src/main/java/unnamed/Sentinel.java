/*
 * Final class that overrides equals and hashCode and holds no state.
 */
package unnamed;

public final class Sentinel {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
