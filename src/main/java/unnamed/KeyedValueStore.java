/*
 * Both methods lock the store, so expect and get from different threads see the same slots; get
 * never creates a slot, while expect does.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Responses of a batch by a key the caller chooses (a list id, a class name): the slot of a key is
 * made on first use and the same slot is returned after.
 */
public final class KeyedValueStore {

    /**
     * Insertion-ordered, so slots keep the order in which their keys were first expected.
     */
    public final LinkedHashMap<String, ResponseSlot> slots = new LinkedHashMap<>();

    /**
     * The slot that the response stored under this key goes to.
     */
    public final synchronized ResponseSlot expect(String key) {
        ResponseSlot slot = slots.get(key);
        if (slot == null) {
            slot = new ResponseSlot();
            slots.put(key, slot);
        }
        return slot;
    }

    /**
     * The response stored under this key, or null when none came.
     */
    public final synchronized Object get(String key) {
        ResponseSlot slot = slots.get(key);
        return slot != null ? slot.value : null;
    }
}
