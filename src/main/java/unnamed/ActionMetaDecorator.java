/*
 * Wraps another action factory so that each action it builds is handed to a CallbackAction
 * together with the same action meta and the stored LockedDirtyFlag.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

public final class ActionMetaDecorator implements ActionFactory {

    public final ActionFactory delegate;

    public final LockedDirtyFlag callback;

    public ActionMetaDecorator(final ActionFactory delegate, final LockedDirtyFlag callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public final Action createAction(final Context context, final ContextSource contextSource,
                      final ActionMetaMto actionMeta) {
        // The delegate is called on every request, so its action is built first and then passed
        // into the new wrapper.
        return new CallbackAction(context, actionMeta,
                delegate.createAction(context, contextSource, actionMeta),
                callback);
    }
}
