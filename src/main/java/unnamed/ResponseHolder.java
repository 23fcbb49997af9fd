/*
 * Hands out one slot per response class, kept in first-request order. slot is synchronized, so
 * concurrent callers asking for a new class all get the same slot.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Responses of a batch by their class: the slot of a class is made on first use and the same slot
 * is returned after.
 */
public final class ResponseHolder {

    public final LinkedHashMap<Class<?>, ResponseSlot> slots = new LinkedHashMap<>();

    public final synchronized ResponseSlot slot(Class<?> type) {
        ResponseSlot slot = slots.get(type);
        if (slot == null) {
            slot = new ResponseSlot();
            slots.put(type, slot);
        }
        return slot;
    }
}
