package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

/**
 * Builds a DefaultAction; the Android context is not used.
 */
public final class DefaultActionFactory implements ActionFactory {
    @Override // unnamed.ActionFactory
    public final Action createAction(Context context, ContextSource contextSource, ActionMetaMto actionMetaMto) {
        return new DefaultAction(contextSource, actionMetaMto);
    }
}
