/*
 * Hands out ids lazily, one per notification class, drawn from the shared counter
 * ViewUtils.nextId.
 */
package unnamed;

import java.util.HashMap;

/**
 * One notification id per kind of notification, so a new notification of a kind replaces the
 * previous one and can be cancelled by its kind.
 */
public final class NotificationIdProvider {

    public final HashMap<Class, Integer> ids = new HashMap<>();

    /**
     * Synchronized so that two threads asking about a new kind at once cannot create two ids for
     * it; a kind keeps its id for the provider's lifetime.
     */
    public final synchronized int id(Class kind) {
        Integer id = ids.get(kind);
        if (id == null) {
            id = ViewUtils.nextId.incrementAndGet();
            ids.put(kind, id);
        }
        return id;
    }
}
