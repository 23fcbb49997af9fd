/*
 * Client action that keeps its description and, when run, shows a fixed message dialog in the
 * stored context.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;

/**
 * A client action of a type this version cannot run: executing it tells the user so.
 */
public final class FallbackAction extends MtoClientAction {
    public final Context context;

    public FallbackAction(Context context, ClientActionMto description) {
        super(description);
        this.context = context;
    }

    @Override
    public void execute() {
        // Nothing in the description is read here, so every unsupported type gets the same
        // message.
        AlertDialogHelper.showMessage(context, R.string.client_action_unsupported);
    }
}
