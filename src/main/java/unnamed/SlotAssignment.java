/*
 * Defers writing a value into a Slot: holder and value are captured at construction, and each run
 * stores that same value into the holder's value field.
 */
package unnamed;

public final class SlotAssignment implements Runnable {
    
    public final Slot holder;
    
    public final Object value;
    
    public SlotAssignment(Slot holder, Object value) { 
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run()
    {
        holder.value = value;
    }
}
