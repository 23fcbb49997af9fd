/*
 * ByteStore that also reads and writes typed values by string key.
 */
package unnamed;

public interface KeyValueStore extends ByteStore {
   public <T> T getValue(String key);
   public <T> void putValue(String key, T value);
}
