/*
 * Holds a ReferenceQueue together with a synchronized HashSet of TrackedReference objects; it
 * declares no methods.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceTracker {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Set<TrackedReference> trackedSet = Collections.synchronizedSet(new HashSet<>());
}
