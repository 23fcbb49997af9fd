package unnamed;

public final class SlotAssignment implements Runnable {
    
    public final Container.Slot holder;
    
    public final Object value;
    
    public SlotAssignment(Container.Slot holder, Object value) { 
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run()
    {
        holder.value = value;
    }
}
