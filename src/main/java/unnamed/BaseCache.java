/*
 * Keeps typed values and raw bytes in one HashMap, so a key names a single entry of either kind.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * In-memory store: values and byte arrays kept in one map by key.
 */
public abstract class BaseCache implements KeyValueStore {
    public final HashMap<String, Object> map;

    public BaseCache(int capacity) {
        map = new HashMap<>(capacity);
    }

    @Override
    public byte[] load(String key) {
        // A key holding a value that is not a byte array throws ClassCastException here; a missing
        // key gives null.
        return (byte[]) map.get(key);
    }

    @Override
    public void store(String key, byte[] data) {
        map.put(key, data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getValue(String key) {
        // The cast is unchecked, so a wrong T fails later, where the caller uses the value.
        return (T) map.get(key);
    }

    @Override
    public <T> void putValue(String key, T value) {
        map.put(key, value);
    }

    @Override
    public void remove(String key) {
        map.remove(key);
    }

    @Override
    public boolean contains(String key) {
        return map.containsKey(key);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<String> keys() {
        // Returns a copy, so callers can iterate over it while changing the cache.
        return new HashSet<>(map.keySet());
    }
}
