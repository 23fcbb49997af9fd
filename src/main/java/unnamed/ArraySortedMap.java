/*
 * A map that keeps up to maxArraySize entries in a list sorted by key and searched by binary
 * search, and puts any further entries into a TreeMap created on demand. put inserts at the search
 * point; when the list is full, its largest entry moves to the overflow map first, and keys that
 * would land at or past the capacity go straight to the overflow. removeAt refills the list with
 * the smallest overflow entry. EntrySet and EntryIterator walk the list by index and then the
 * overflow map. Every mutating path goes through checkMutable, so setting immutable makes the map
 * read-only.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class ArraySortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public static final int ZERO = 0;
    /**
     * Starts as a shared empty list and is replaced by an ArrayList sized to maxArraySize on the
     * first put.
     */
    public List<Entry> arrayEntries;
    /**
     * Built lazily by entrySet.
     */
    public volatile EntrySet entrySetView;
    /**
     * When true, checkMutable throws, which blocks put, remove, clear, removeAt, Entry.setValue
     * and overflowTreeMap.
     */
    public boolean immutable;
    /**
     * Capacity of the sorted list; with zero, every put goes to the overflow map.
     */
    public final int maxArraySize;
    /**
     * Starts as a shared empty map; overflowTreeMap swaps in a TreeMap when an entry first
     * overflows.
     */
    public Map<K, V> overflowEntries;

    public final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        // The emptiness checks leave the initial shared empty list and map untouched.
        if (!arrayEntries.isEmpty()) {
            arrayEntries.clear();
        }
        if (!overflowEntries.isEmpty()) {
            overflowEntries.clear();
        }
    }

    @Override
    public final boolean containsKey(Object o) {
        // An argument that is not Comparable fails here with ClassCastException.
        Comparable object = (Comparable) o;
        return binarySearchInArray((K) object) >= 0 || overflowEntries.containsKey(object);
    }

    public ArraySortedMap(int i) {
        maxArraySize = i;
        // Both stores start as shared empty placeholders, so a map that is never written allocates
        // nothing.
        arrayEntries = Collections.emptyList();
        overflowEntries = Collections.emptyMap();
    }

    // Returns the index of the key, or -(insertion point + 1) when it is absent.
    public final int binarySearchInArray(K k) {
        // A key is first compared with the last list key, so ascending inserts skip the loop: with
        // 3 entries, a key above the last returns -4, meaning insertion point 3.
        int size = arrayEntries.size();
        int high = size - 1;
        if (high >= 0) {
            int cmp = k.compareTo(arrayEntries.get(high).getKey());
            if (cmp > 0) {
                return -(high + 2);
            }
            if (cmp == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) / 2;
            int compareTo = k.compareTo(arrayEntries.get(mid).getKey());
            if (compareTo < 0) {
                high = mid - 1;
            } else if (compareTo <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        // low is the insertion point: for keys [10, 20, 30], searching 15 ends with low 1 and
        // returns -2.
        return -(low + 1);
    }

    public final V put(K comparable, V obj) {
        checkMutable();
        int binarySearchInArray = binarySearchInArray(comparable);
        if (binarySearchInArray >= 0) {
            // A key already in the list keeps its slot; only the value changes, and the old one is
            // returned.
            return arrayEntries.get(binarySearchInArray).setValue(obj);
        }
        checkMutable();
        boolean isEmpty = arrayEntries.isEmpty();
        int i = maxArraySize;
        // Replaces the empty placeholder with a real list on the first insertion.
        if (isEmpty && !(arrayEntries instanceof ArrayList)) {
            arrayEntries = new ArrayList(i);
        }
        // Turns the negative search result into the insertion point, e.g. -4 becomes 3.
        binarySearchInArray = -(binarySearchInArray + 1);
        // The insertion point reaches the capacity only when the list is full and the key sorts
        // after every list key; the overflow put also replaces an existing overflow value and
        // returns the old one.
        if (binarySearchInArray >= i) {
            return overflowTreeMap().put(comparable, obj);
        }
        // A full list gives up its largest entry to the overflow before inserting, so it never
        // exceeds maxArraySize: capacity 3, list [10, 20, 30], put 15 moves 30 out and leaves [10,
        // 15, 20].
        if (arrayEntries.size() == i) {
            Entry entry = arrayEntries.remove(i - 1);
            overflowTreeMap().put(entry.getKey(), entry.getValue());
        }
        arrayEntries.add(binarySearchInArray, new Entry(comparable, obj));
        return null;
    }

    /**
     * i must be a valid list index, or the list's remove throws.
     */
    public final V removeAt(int i) {
        checkMutable();
        V value = arrayEntries.remove(i).getValue();
        if (!overflowEntries.isEmpty()) {
            // TreeMap iterates in key order, so the first overflow entry is the smallest; it is
            // appended to the list and then deleted from the overflow.
            Iterator<Map.Entry<K, V>> it = overflowTreeMap().entrySet().iterator();
            Map.Entry<K, V> entry = it.next();
            arrayEntries.add(new Entry(entry.getKey(), entry.getValue()));
            it.remove();
        }
        return value;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // EntrySet has no fields, so two threads creating separate views here get instances that
        // behave the same.
        if (entrySetView == null) {
            entrySetView = new EntrySet();
        }
        return entrySetView;
    }

    @Override
    public final V get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int i = binarySearchInArray((K) comparable);
        if (i >= 0) {
            return arrayEntries.get(i).getValue();
        }
        // Returns null both for an absent key and for a key mapped to null.
        return overflowEntries.get(comparable);
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int index = binarySearchInArray((K) comparable);
        if (index >= 0) {
            // Going through removeAt lets a list slot freed here be refilled from the overflow.
            return removeAt(index);
        }
        if (overflowEntries.isEmpty()) {
            return null;
        }
        return overflowEntries.remove(comparable);
    }

    @Override
    public final int size() {
        return arrayEntries.size() + overflowEntries.size();
    }

    /**
     * Walks list indices through pos and then the overflow iterator, which is fetched only once
     * the list is exhausted.
     */
    public final class EntryIterator implements Iterator<Map.Entry<K, V>> {
        /**
         * Set by next and cleared by remove, so each remove needs its own preceding next.
         */
        public boolean canRemove;
        /**
         * Index of the last entry returned, -1 before the first; past the list size it keeps
         * counting so remove knows the entry came from the overflow.
         */
        public int pos;
        public Iterator<Map.Entry<K, V>> overflowEntries;

        public EntryIterator() {
            pos = -1;
        }

        public final Iterator<Map.Entry<K, V>> getOverflowIterator() {
            if (overflowEntries == null) {
                // The outer qualifier is needed because this class's own field shadows the map's
                // overflowEntries.
                overflowEntries = ArraySortedMap.this.overflowEntries.entrySet().iterator();
            }
            return overflowEntries;
        }

        @Override
        public final boolean hasNext() {
            return pos + 1 < arrayEntries.size() || getOverflowIterator().hasNext();
        }

        @Override
        public final Map.Entry<K, V> next()
        {
            canRemove = true;
            int pos_ = pos + 1;
            int t = pos_;
            pos = t;
            if(t < arrayEntries.size())
            {
                return arrayEntries.get(pos);
            } else
            {
                return getOverflowIterator().next();
            }
        }

        @Override
        public final void remove()
        {
            if(!canRemove)
            {
                throw new IllegalStateException("remove() was called before next()");
            }
            canRemove = false;
            int zero = ArraySortedMap.ZERO;
            checkMutable();
            // Removing from the list shifts later entries left, so pos steps back one to make the
            // next call return the entry now at the same index.
            if(pos < arrayEntries.size())
            {
                int t = pos;
                pos = t - 1;
                removeAt(t);
            } else
            {
                getOverflowIterator().remove();
            }
        }
    }

    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public final boolean add(Map.Entry<K, V> entry) {
            // A key that is present with a different value is overwritten by put, and add still
            // returns true.
            if (!contains(entry)) {
                ArraySortedMap
                        .this.put(entry.getKey(), entry.getValue());
                return true;
            }
            return false;
        }

        @Override
        public final void clear() {
            ArraySortedMap.this.clear();
        }

        @Override
        public final boolean contains(Object obj) {
            // Arguments that are not Map.Entry fail with ClassCastException; values match by
            // identity or by equals.
            Map.Entry entry = (Map.Entry) obj;
            Object obj2 = ArraySortedMap.this.get(entry.getKey());
            Object value = entry.getValue();
            return obj2 == value ||
                    (obj2 != null && obj2.equals(value));
        }

        @Override
        public final Iterator<Map.Entry<K, V>> iterator()
        {
            return new EntryIterator();
        }

        @Override
        public final boolean remove(Object obj)
        {
            Map.Entry t = (Map.Entry) obj;
            if(contains(t))
            {
                // Removes by key only after contains has matched the value too.
                ArraySortedMap.this.remove(t.getKey());
                return true;
            } else
            {
                return false;
            }
        }

        @Override
        public final int size()
        {
            return ArraySortedMap.this.size();
        }
    }

    /**
     * Shared empty iterable and iterator, handed out by overflowEntries() when there is no
     * overflow.
     */
    public static final class EmptyIterators {
        public static final Iterable<Object> EMPTY_ITERABLE = new Iterable<Object>() {
            @Override
            public final Iterator<Object> iterator() {
                // EMPTY_ITERATOR is declared below, but it is read only when iterator() runs,
                // after class initialization, so it is set by then.
                return EMPTY_ITERATOR;
            }
        };
        public static final Iterator<Object> EMPTY_ITERATOR = new Iterator<Object>() {
            @Override
            public final boolean hasNext() {
                return false;
            }

            @Override
            public final Object next() {
                throw new NoSuchElementException();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * The key is fixed; the value changes only through setValue, which obeys the owning map's
     * immutable flag.
     */
    public final class Entry implements Comparable, Map.Entry<K, V> {
        public final K key;
        public V value;

        public Entry(K k, V v) {
            this.key = k;
            this.value = v;
        }

        public Entry() {
            // Throwing null raises NullPointerException, so this constructor cannot build an
            // entry.
            throw null;
        }

        /**
         * Matches any Map.Entry with equal key and equal value, nulls included, consistent with
         * the key-XOR-value hashCode below.
         */
        @Override
        public final boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof Map.Entry)) {
                return false;
            } else {
                Map.Entry right = (Map.Entry) other;
                Object rightKey = right.getKey();
                if (key == null ? rightKey == null : key.equals(rightKey)) {
                    Object rightValue = right.getValue();
                    if (value == null ? rightValue == null : value.equals(rightValue)) {
                        return true;
                    }
                }
                return false;
            }
        }

        @Override
        public final K getKey() {
            return key;
        }

        @Override
        public final V getValue() {
            return value;
        }

        @Override
        public final int hashCode() {
            K k = key;
            int i = k == null ? 0 : k.hashCode();
            V v = value;
            return i ^ (v != null ? v.hashCode() : 0);
        }

        @Override
        public final V setValue(V v) {
            checkMutable();
            V v2 = value;
            value = v;
            return v2;
        }

        @Override
        public final String toString() {
            String valueOf = String.valueOf(key);
            String valueOf2 = String.valueOf(value);
            return valueOf + "=" + valueOf2;
        }

        @Override
        public final int compareTo(Object o) {
            // Orders by key alone; any argument other than an Entry fails the cast.
            return key.compareTo(((Entry) o).key);
        }

    }

    public final SortedMap<K, V> overflowTreeMap() {
        checkMutable();
        // Allocates the TreeMap only while the placeholder is in place; once it is a TreeMap,
        // clear empties it but it is kept.
        if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
            overflowEntries = new TreeMap<>();
        }
        return (SortedMap)overflowEntries;
    }

    /**
     * Read-only access that skips checkMutable, so it also works on an immutable map.
     */
    public final Iterable<Map.Entry<K, V>> overflowEntries() {
        if (overflowEntries.isEmpty()) {
            return (Iterable<Map.Entry<K, V>>) (Iterable) EmptyIterators.EMPTY_ITERABLE;
        }
        return overflowEntries.entrySet();
    }


}
