/*
 * A named scheduled task whose run passes the request's value, cast to UpdatePayload, to the
 * owner's listener together with the owner, then returns -1.
 */
package unnamed;

public final class DeferredTask2 extends ScheduledTask {
    public final SessionOwner owner;
    public final ValueRef request;

    public DeferredTask2(String name, SessionOwner owner, ValueRef request) {
        super(name, true);
        this.owner = owner;
        this.request = request;
    }
    @Override
    public final long runOnce() {
        SessionOwner owner = this.owner;
        UpdatePayload payload = (UpdatePayload) this.request.value;
        owner.listener.onUpdate(owner, payload);
        return -1L;
    }
}
