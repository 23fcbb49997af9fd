/*
 * Map-like interface that adds a single lookup returning a value holder for any object key.
 */
package unnamed;

public interface LookupCache<K, V> extends MapLike<K, V> {
    ValueHolder8 lookup(Object obj);
}
