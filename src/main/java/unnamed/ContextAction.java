/*
 * Action that opens the debts list for a stored context.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.debts.DebtsListActivity;

/**
 * Opens the list of the client's debts.
 */
public final class ContextAction implements Action {

    public final Context context;

    public ContextAction(Context context) {
        this.context = context;
    }

    @Override
    public final void execute() {
        // A new launcher is built on each execute, so each call opens the screen again.
        new ActivityLauncher2(context, DebtsListActivity.class).start();
    }
}
