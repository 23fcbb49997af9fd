/*
 * Holds one raw-typed HashMap shared process-wide through a static field.
 */
package unnamed;

import java.util.HashMap;

public final class CacheRegistry
{
    public static final HashMap registry = new HashMap();
}
