/*
 * A HashMap copy of the given map. get decides with containsKey, so a key stored with a null value
 * still returns null, and only absent keys return defaultValue.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Map that answers the default value for a key it does not hold.
 */
public class DefaultValueMap<K, V> extends HashMap<K, V> {

    public final V defaultValue;

    public DefaultValueMap(Map<K, V> map, V defaultValue) {
        super(map);
        this.defaultValue = defaultValue;
    }

    @Override
    public V get(Object key) {
        return containsKey(key) ? super.get(key) : defaultValue;
    }
}
