/*
 * Keeps byte arrays in a HashMap keyed by string, implementing every ByteStore operation as the
 * matching map call. Nothing is copied or persisted, so values live only as long as this instance
 * does.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Byte store kept in memory; holds the values until a store on disk takes them over.
 */
public final class MemoryStorage implements ByteStore {
    public final Map<String, byte[]> values;

    public MemoryStorage(int capacity) {
        // capacity only sizes the initial table of the HashMap; more keys than that still fit as
        // the map grows.
        this.values = new HashMap<>(capacity);
    }

    @Override
    public byte[] load(String key) {
        // Returns the stored array reference itself and null for an absent key, so a caller that
        // changes the array changes the stored value.
        return values.get(key);
    }

    @Override
    public void store(String key, byte[] data) {
        values.put(key, data);
    }

    @Override
    public void remove(String key) {
        values.remove(key);
    }

    @Override
    public boolean contains(String key) {
        return values.containsKey(key);
    }

    @Override
    public void clear() {
        values.clear();
    }

    @Override
    public Set<String> keys() {
        // keySet is a live view: it changes as store, remove and clear run, and removing through
        // it removes entries here.
        return values.keySet();
    }
}
