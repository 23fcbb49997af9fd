/*
 * Empty interface parameterized by a key type and a value type.
 */
package unnamed;

public interface KeyValueMap<K, V> {
}
