package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The ids of the parameters a condition expression reads.
 */
public final class DependencyGraph {

    public final Set<String> ids = new LinkedHashSet<>();
}
