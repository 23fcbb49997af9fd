/*
 * Builds a space-separated "name/version" description from a fixed set of library pairs given at
 * construction. On each request it adds the pairs currently held in the registry's versions set.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class ConnectionDescriptor implements Describable {
    public final String description;
    public final VersionRegistry registry;

    public ConnectionDescriptor(Set<LibraryInfo> pairs, VersionRegistry registry) {
        this.description = joinPairs(pairs);
        this.registry = registry;
    }

    /**
     * For example, pairs a/1.0 and b/2.0 give "a/1.0 b/2.0"; a space goes only between pairs, and
     * an empty set gives an empty string.
     */
    public static String joinPairs(Set<LibraryInfo> pairs) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryInfo> it = pairs.iterator();
        while (it.hasNext()) {
            LibraryInfo pair = it.next();
            sb.append(pair.getName());
            sb.append('/');
            sb.append(pair.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override // unnamed.Describable
    public final String getDescription() {
        // Without registry pairs the stored description is returned unchanged; otherwise the two
        // parts are joined by one space.
        if (boundPairs().isEmpty()) {
            return this.description;
        }
        return this.description + ' ' + joinPairs(boundPairs());
    }

    private Set<LibraryInfo> boundPairs() {
        // The versions set is used as the lock while the read-only view is created around it.
        synchronized (this.registry.versions) {
            return Collections.unmodifiableSet(this.registry.versions);
        }
    }
}
