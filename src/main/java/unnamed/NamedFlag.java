/*
 * Immutable pairing of a name with an enabled flag.
 */
package unnamed;

public final class NamedFlag {

    public final String name;
    public final boolean enabled;

    public NamedFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
