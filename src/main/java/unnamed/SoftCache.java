/*
 * Cache that keeps values behind SoftReferences, so the garbage collector may drop them under
 * memory pressure. The byte-array load and store methods always throw IllegalStateException.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Soft reference based cache
 */
public final class SoftCache extends BaseCache {

    public SoftCache(int capacity) {
        super(capacity);
    }

    @Override
    public final byte[] load(String key) {
        throw new IllegalStateException("Method get(String) not supported!");
    }

    @Override
    public final <T> T getValue(String key) {
        SoftReference<T> ref = (SoftReference<T>) ((HashMap) map).get(key);

        // Returns null both for a missing key and for a reference that has already been cleared.
        return ref == null ? null : ref.get();
    }

    @Override
    public final void store(String key, byte[] data) {
        throw new IllegalStateException("Method put(key, byte[]) not supported!");
    }

    @Override
    public final <T> void putValue(String key, T data) {
        // Values are wrapped before they reach the base map, which is why getValue unwraps them.
        super.putValue(key, new SoftReference<>(data));
    }
}
