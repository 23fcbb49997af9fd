/*
 * An ArrayList of TypeMarker whose contains, indexOf, lastIndexOf and remove accept any object but
 * answer false or -1 for non-TypeMarker arguments without searching.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyedArrayList extends ArrayList<TypeMarker> implements MarkerList {
    public KeyedArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument fails instanceof, so null is reported absent even if the list holds a
        // null element.
        return obj instanceof TypeMarker ? super.contains((TypeMarker) obj) : false;
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof TypeMarker ? super.indexOf((TypeMarker) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof TypeMarker ? super.lastIndexOf((TypeMarker) obj) : -1;
    }

    @Override
    public final boolean remove(Object obj) {
        return obj instanceof TypeMarker ? super.remove((TypeMarker) obj) : false;
    }
}
