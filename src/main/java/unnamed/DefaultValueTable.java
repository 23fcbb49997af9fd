/*
 * Holds a static raw HashMap, filled once at class load, from Java types to default value objects.
 * Void, int and boolean are keyed by both their primitive and boxed Class, so a lookup by either
 * key finds the VoidValue, zero or false entry.
 */
package unnamed;

import java.util.HashMap;

public final class DefaultValueTable {
    public static final HashMap DEFAULTS;

    static {
        HashMap map = new HashMap();
        DEFAULTS = map;
        map.put(Void.class, new VoidValue());
        DEFAULTS.put(Void.TYPE, new VoidValue());
        DEFAULTS.put(Integer.TYPE, new IntValue(0));
        DEFAULTS.put(Integer.class, new IntValue(0));
        DEFAULTS.put(String.class, new ClickHandler2(""));
        DEFAULTS.put(Boolean.class, new BooleanValue(false));
        DEFAULTS.put(Boolean.TYPE, new BooleanValue(false));
    }
}
