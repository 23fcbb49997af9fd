/*
 * test defers to the held collection's contains, so matching uses that collection's equality. Only
 * the reference is kept, so later changes to the collection are seen.
 */
package unnamed;

import java.util.Collection;

/**
 * Accepts the items that the given collection holds.
 */
public final class CameraInfoWrapper implements Predicate2<Object> {

    public final Collection<?> items;

    public CameraInfoWrapper(Collection<?> items) {
        this.items = items;
    }

    @Override
    public final boolean test(Object item) {
        return items.contains(item);
    }
}
