package unnamed;

import java.util.Map;

/**
 * Gives the value kept for a key in a fixed map, e.g. the defaults or the choices of a product
 * type; a key without an entry gives null.
 */
public class TypeMapProvider<K, V> {

    public final Map<K, V> values;

    public TypeMapProvider(Map<K, V> values) {
        this.values = values;
    }

    public V provide(K key) {
        return values.get(key);
    }
}
