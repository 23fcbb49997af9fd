/*
 * Stores converters keyed by a source and target class pair in a HashMap.
 */
package unnamed;

import java.util.HashMap;

/**
 * Converters by the exact pair of source and target class they convert between.
 */
public final class ConverterRegistry {

    public final HashMap<Key, Converter> converters = new HashMap<>();

    /**
     * A later converter for the same pair replaces the earlier one.
     */
    public final void register(Class<?> source, Class<?> target, Converter converter) {
        // A fresh Key is built for each registration; a key must not be changed after it is
        // stored, or its entry can no longer be found.
        Key key = new Key();
        key.source = source;
        key.target = target;
        converters.put(key, converter);
    }

    /**
     * A source and target class; equal when both classes are the same.
     */
    public static final class Key {

        public Class<?> source;

        public Class<?> target;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Key)) {
                return false;
            }
            Key key = (Key) other;
            // Classes are compared by identity, so a key for Integer and String differs from one
            // for Number and String.
            return source == key.source && target == key.target;
        }

        @Override
        public final int hashCode() {
            // Example: the hash is 31 times the source's hash plus the target's hash; a null class
            // counts as 0.
            return 31 * (source != null ? source.hashCode() : 0) + (target != null ? target.hashCode() : 0);
        }
    }
}
