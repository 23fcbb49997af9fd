/*
 * Immutable record of an owner, an integer index and a payload.
 */
package unnamed;

public final class TaggedSlot {
    public final SlotOwner owner;
    public final int index;
    public final SlotPayload payload;

    public TaggedSlot(SlotOwner owner, int index, SlotPayload payload) {
        this.owner = owner;
        this.index = index;
        this.payload = payload;
    }
}
