/*
 * Stores each extension under a key of its containing type and descriptor number, so register
 * keeps one extension per pair and a later one with the same pair replaces the earlier.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CallbackRegistry {
    public static final int NO_ID = 0;

    public final Map<RegistryKey, MessageExtensions.Extension<?, ?>> registry;

    public CallbackRegistry() {
        this.registry = new HashMap<>();
    }

    public final void register(MessageExtensions.Extension<?, ?> listener) {
        MessageDefaults target = listener.containingType;
        int i = listener.descriptor.number;
        RegistryKey registryKey = new RegistryKey(i, target);
        this.registry.put(registryKey, listener);
    }

    /**
     * Matches targets by reference, not equals, and hashes them by identity to agree; an identity
     * hash of 2 with id 5 gives 2*65535+5 = 131075, wrapping on int overflow.
     */
    public static final class RegistryKey {
        public final Object target;
        public final int id;

        public RegistryKey(int i, Object obj) {
            this.target = obj;
            this.id = i;
        }

        @Override
        public final boolean equals(Object o) {
            if (!(o instanceof RegistryKey)) {
                return false;
            }
            RegistryKey registryKey = (RegistryKey) o;
            return this.target == registryKey.target && this.id == registryKey.id;
        }

        @Override
        public final int hashCode() {
            return (System.identityHashCode(this.target) * 65535) + this.id;
        }
    }
    static {
        new CallbackRegistry(0);
    }

    /**
     * The int argument is ignored; the map is the immutable empty map, so register on such an
     * instance throws UnsupportedOperationException.
     */
    public CallbackRegistry(int i) {
        this.registry = Collections.emptyMap();
    }
}
