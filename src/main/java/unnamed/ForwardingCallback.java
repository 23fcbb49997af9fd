/*
 * Wraps a snapshot store as a session event listener. Every event passes straight to the store,
 * and both callback and delegate hold that same store. On finish, the store finishes first, and
 * then a Snapshot built from the collected profile sources is filed in the owner's snapshot map
 * under the given key. The owner must be a SnapshotStore, or finish throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

public final class ForwardingCallback implements Session.SessionEventListener {
    public final Session.SessionEventListener callback;
    public final OwnerRegistry.Owner owner;
    public final PropertyName key;
    public final ArrayList<ProfileSource> items;
    public final Session.SessionEventListener delegate;

    public ForwardingCallback(SnapshotStore snapshotStore, OwnerRegistry.Owner owner, PropertyName key, ArrayList<ProfileSource> arrayList) {
        this.callback = snapshotStore;
        this.owner = owner;
        this.key = key;
        this.items = arrayList;
        this.delegate = snapshotStore;
    }

    @Override
    public final void finish() {
        this.callback.finish();
        // The snapshot is built after the store's own finish, so it reflects the items list as it
        // stands at that point. An existing entry under the same key is replaced.
        Snapshot snapshot = new Snapshot(rp.e0(this.items));
        ((SnapshotStore) this.owner).snapshots.put(this.key, snapshot);
    }

    @Override
    public final void onPayload(PropertyName propertyName, Payload payload) {
        this.delegate.onPayload(propertyName, payload);
    }

    @Override
    public final Session.SessionRequestListener openRequest(PropertyName propertyName) {
        return this.delegate.openRequest(propertyName);
    }

    @Override
    public final void onScopedName(PropertyName propertyName, Scope scope, PropertyName propertyName2) {
        this.delegate.onScopedName(propertyName, scope, propertyName2);
    }

    @Override
    public final void onValue(PropertyName propertyName, Object obj) {
        this.delegate.onValue(propertyName, obj);
    }

    @Override
    public final Session.SessionEventListener openNested(Scope scope, PropertyName propertyName) {
        return this.delegate.openNested(scope, propertyName);
    }
}
