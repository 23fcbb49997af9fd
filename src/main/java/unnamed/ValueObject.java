/*
 * Final class with no fields that declares its own equals and hashCode overrides.
 */
package unnamed;

public final class ValueObject {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
