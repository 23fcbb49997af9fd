/*
 * Adapts an IndexedArrayMap to the IndexedMapCollections base. Size, lookup, insert, removal and
 * clear calls go straight to the map, while entry reads and value writes work directly on the
 * map's interleaved keysAndValues array.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapView extends IndexedMapCollections<Object, Object> {
    public final IndexedArrayMap map;

    public ArrayMapView(IndexedArrayMap map) {
        this.map = map;
    }

    @Override
    public final void clearEntries() {
        map.clear();
    }

    @Override
    public final Object getEntry(int index, int offset) {
        // Keys sit at even slots and values at odd slots, so entry 3 with offset 1 reads slot 7.
        return map.keysAndValues[(index << 1) + offset];
    }

    @Override
    public final Map<Object, Object> getMap() {
        return map;
    }

    @Override
    public final int getSize() {
        return map.entryCount;
    }

    @Override
    public final int indexOfKey(Object obj) {
        return map.indexOfKey(obj);
    }

    @Override
    public final int indexOfValue(Object value) {
        return map.indexOfValue(value);
    }

    @Override
    public final void putEntry(Object key, Object value) {
        map.put(key, value);
    }

    @Override
    public final void removeAt(int index) {
        map.removeAt(index);
    }

    @Override
    public final Object setValueAt(int index, Object newValue) {
        // Overwrites only the value slot in place and returns the previous value; the key and
        // entryCount are left unchanged.
        int offset = (index << 1) + 1;
        Object[] array = map.keysAndValues;
        Object result = array[offset];
        array[offset] = newValue;
        return result;
    }
}
