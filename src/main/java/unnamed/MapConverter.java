/*
 * Converts a key to a value by a map lookup, returning a fixed default when the key is absent. The
 * map and default are stored as given, and the map is read on every call, so later changes to that
 * map show in later conversions.
 */
package unnamed;

import java.util.Map;

/**
 * Converts a value by looking it up in a map; a value the map lacks converts to the default given
 * at construction, or to null without one.
 */
public class MapConverter<K, V> implements Converter<K, V> {

    public final Map<K, V> map;

    public final V defaultValue;

    public MapConverter(Map map) {
        this(map, null);
    }

    public MapConverter(Map map, Object defaultValue) {
        this.map = map;
        this.defaultValue = (V) defaultValue;
    }

    @Override
    public V convert(K key) {
        // containsKey is checked instead of testing get for null, so a key mapped to null converts
        // to null, not to the default.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
}
