/*
 * Mutable holder of one untyped value, null until it is set.
 */
package unnamed;

/**
 * A place holding one value, set by whoever is handed the slot.
 */
public final class Slot {
    public Object value;
}
