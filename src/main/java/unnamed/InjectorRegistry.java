/*
 * A LinkedHashSet keeps each permission once, in the order it was first added.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The group of permissions that the permission annotations of one object require; the permission
 * manager requests them together.
 */
public final class InjectorRegistry {
    public final Set<String> permissions = new LinkedHashSet<>();
}
