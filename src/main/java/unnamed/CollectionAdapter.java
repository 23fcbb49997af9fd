/*
 * Builds a collection of the configured type during deserialization, reading elements either up to
 * an end marker or for a given count. createCollection picks the instance: the configured class
 * itself when it can be instantiated, otherwise a standard implementation of the interface it
 * extends. The collection is registered with the event before any element is read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public final class CollectionAdapter extends ValueDeserializer {
    public final Class type;

    public CollectionAdapter(Class type) {
        this.type = type;
    }

    @Override
    public final Class getType() {
        return type;
    }

    /**
     * Reads elements until the event reports the end, then consumes the end marker.
     */
    @Override
    public final Object readUnbounded(Event in, int maxElements) {
        Collection collection = createCollection();
        in.addRef(collection);
        while (!in.isEnd()) {
            Object element = in.readObject();
            collection.add(element);
        }
        in.readEnd();
        return collection;
    }

    /**
     * Reads exactly count elements and consumes no end marker; a count of zero or less gives an
     * empty collection.
     */
    @Override
    public final Object readFixed(Event in, int count) {
        Collection collection = createCollection();
        in.addRef(collection);
        int remaining = count;
        while (remaining > 0) {
            Object element = in.readObject();
            collection.add(element);
            remaining--;
        }
        return collection;
    }

    /**
     * For example, a null type gives an ArrayList, SortedSet.class gives a TreeSet, and an
     * abstract Set class whose newInstance throws falls back to a HashSet. Only a type that
     * matches none of the interfaces reaches the second newInstance, and its failure becomes a
     * DeserializationException that keeps the original as rootCause.
     */
    public final Collection createCollection() {
        Collection collection = null;
        Class clazz = type;
        if (clazz == null) {
            collection = new ArrayList();
        } else if (!clazz.isInterface()) {
            try {
                collection = (Collection) clazz.newInstance();
            } catch (Exception e) {
                collection = null;
            }
        }
        if (collection == null) {
            if (SortedSet.class.isAssignableFrom(clazz)) {
                collection = new TreeSet();
            } else if (Set.class.isAssignableFrom(clazz)) {
                collection = new HashSet();
            } else if (List.class.isAssignableFrom(clazz)) {
                collection = new ArrayList();
            } else if (Collection.class.isAssignableFrom(clazz)) {
                collection = new ArrayList();
            } else {
                try {
                    collection = (Collection) clazz.newInstance();
                } catch (Exception e) {
                    DeserializationException ex = new DeserializationException(e.toString());
                    ex.rootCause = e;
                    // The RuntimeException return type of sneakyThrow lets this throw statement
                    // compile; the helper itself throws before it can return.
                    throw sneakyThrow(ex);
                }
            }
        }
        return collection;
    }

    @Override
    public final String toString() {
        return CollectionAdapter.class.getSimpleName() + '[' + type + ']';
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
