/*
 * Child threads get a copy of the parent's map, not the same map; null stays null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Jd extends InheritableThreadLocal {
    @Override
    public final Object childValue(Object obj) {
        Map map = (Map) obj;
        if (map == null) {
            return null;
        }
        return new HashMap(map);
    }
}
