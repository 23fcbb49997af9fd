/*
 * Entry-set base whose membership and removal go straight to the RefCounter backing of an
 * EntrySetView2. Subclasses must be EntrySetView2, or both methods throw ClassCastException.
 */
package unnamed;

import java.util.Map;

/**
 * Abstract base class for the Stable Map.entrySet implementation.
 */
public abstract class MapEntrySet<E extends Map.Entry<? extends K, ? extends V>, K, V> extends SizedAbstractSet<E> {

    @Override
    public final boolean contains(Object element) {
        // Non-entries are never members, so they give false instead of an exception.
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) element;

        Intrinsics.f("element", entry);
        return ((EntrySetView2) this).backing.containsEntry(entry);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) element;

        Intrinsics.f("element", entry);
        RefCounter refCounter = ((EntrySetView2) this).backing;
        // Mutability is checked before the lookup, so a read-only backing rejects even removals of
        // absent entries.
        refCounter.checkMutable();
        int idx = refCounter.indexOfKey(entry.getKey());
        if (idx < 0) {
            return false;
        }
        Object[] values = refCounter.values;
        Intrinsics.c(values);
        // Only a key match whose stored value also passes this check removes the slot. A key with
        // a different value stays.
        if (Intrinsics.a(values[idx], entry.getValue())) {
            refCounter.removeAt(idx);
            return true;
        }
        return false;
    }
}
