/*
 * Class whose equals and hashCode both throw NullPointerException whenever they are called.
 */
package unnamed;

public final class Sentinel2 {

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

}
