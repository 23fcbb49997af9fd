/*
 * Map entry at an index whose setValue always throws, so values cannot change through it.
 */
package unnamed;

public final class ReadOnlyIndexedEntry<K, V> extends IndexedMapEntry<K, V> {
    @Override
    public final V setValue(V v) {
        throw new UnsupportedOperationException("setValue() is not supported");
    }

    public ReadOnlyIndexedEntry(int i) {
        super(i);
    }
}
