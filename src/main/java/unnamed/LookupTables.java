/*
 * Serializable holder of two initially empty raw HashMaps that callers fill and read directly.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public final class LookupTables implements Serializable {
    public final HashMap entriesByKey = new HashMap();
    public final HashMap entriesByName = new HashMap();
}
