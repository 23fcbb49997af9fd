/*
 * Factory ignoring its context and action metadata; each call returns a new UpdateFlagAction built
 * on the given context source.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

public final class ActionFactory2 implements ActionFactory {
    @Override
    public final Action createAction(Context context, ContextSource contextSource, ActionMetaMto actionMetaMto) {
        return new UpdateFlagAction(contextSource);
    }
}
