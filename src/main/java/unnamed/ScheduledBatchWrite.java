/*
 * Deferred task that records a batch of items in the owner's event queue and then schedules the
 * delivery action delayMillis after the owner's clock time. Example: with the clock at 1000 and a
 * delay of 500, the action is scheduled at 1500.
 */
package unnamed;

public final class ScheduledBatchWrite implements Runner.Executable {
    public final UploadScheduler owner;
    public final Iterable items;
    public final DeliveryTarget action;
    public final long delayMillis;

    public ScheduledBatchWrite(UploadScheduler owner, Iterable items, DeliveryTargetValue action, long delayMillis) {
        this.owner = owner;
        this.items = items;
        this.action = action;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object execute() {
        UploadScheduler owner = this.owner;
        EventQueue queue = owner.queue;
        queue.recordBatch(this.items);
        queue.scheduleAt(owner.clock.now() + this.delayMillis, (DeliveryTargetValue) this.action);
        return null;
    }
}
