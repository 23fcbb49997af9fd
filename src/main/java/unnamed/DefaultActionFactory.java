package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

/**
 * Builds the action that hands the meta to the running operation; the Android context is not used.
 */
public final class DefaultActionFactory implements ActionFactory {
    @Override // unnamed.ActionFactory
    public final Action createAction(Context context, ContextSource contextSource, ActionMetaMto actionMetaMto) {
        return new ProcessActionHandler(contextSource, actionMetaMto);
    }
}
