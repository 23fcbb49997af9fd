package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

/**
 * Builds the action of a CLOSE action meta: it closes the screen the operation is shown in.
 */
public final class CloseHandler implements ActionFactory {

    @Override
    public final Action createAction(Context context, ContextSource contextSource, ActionMetaMto actionMetaMto) {
        return new CloseAction(context);
    }

    public static final class CloseAction implements Action {

        public final Context context;

        public CloseAction(Context context) {
            this.context = context;
        }

        @Override
        public final void execute() {
            Context current = context;
            // A view's context may wrap the activity (a themed context).
            while (!(current instanceof Activity) && current instanceof ContextWrapper) {
                current = ((ContextWrapper) current).getBaseContext();
            }
            if (current instanceof Activity) {
                ((Activity) current).finish();
            }
        }
    }
}
