/*
 * Pairs an action factory with the step's shared lock; create only delegates to the factory,
 * passing context, operation and action meta through unchanged.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

/**
 * Creates the action of one action meta of an operation step through its factory.
 */
public final class ActionHandle {

    public final ActionFactory factory;

    /**
     * The frame's action lock, shared by the actions of the step.
     */
    public final LockedDirtyFlag lock;

    public ActionHandle(ActionFactory factory, LockedDirtyFlag lock) {
        this.factory = factory;
        this.lock = lock;
    }

    public final Action create(Context context, ContextSource operation, ActionMetaMto actionMeta) {
        // Asks the factory anew on every call, so nothing is cached between calls.
        return factory.createAction(context, operation, actionMeta);
    }
}
