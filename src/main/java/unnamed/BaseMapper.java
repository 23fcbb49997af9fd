/*
 * Map lookup with a fallback: a key mapped to null also yields defaultValue.
 */
package unnamed;

import java.util.Map;

/**
 * Looks a key up in a fixed map, with a default value for keys the map lacks.
 */
public class BaseMapper<K, V> {

    public final Map<K, V> values;

    public final V defaultValue;

    public BaseMapper(Map<K, V> values, V defaultValue) {
        this.values = values;
        this.defaultValue = defaultValue;
    }

    public V map(K key) {
        V value = values.get(key);
        // With values {A→1} and default 0, map(A) gives 1 and map(B) gives 0.
        return value != null ? value : defaultValue;
    }
}
