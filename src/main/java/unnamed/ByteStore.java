/*
 * Maps string keys to byte arrays, with calls to read, write, delete and test one key, empty the
 * store and list its keys.
 */
package unnamed;

import java.util.Set;

/**
 * Store of byte arrays by key.
 */
public interface ByteStore {
    byte[] load(String key);

    void store(String key, byte[] data);

    void remove(String key);

    boolean contains(String key);

    void clear();

    Set<String> keys();
}
