/*
 * Wraps a context and an action and shows a confirmation whose OK and Cancel labels come from the
 * platform's strings. show returns the Dialog built by AlertDialogHelper.showConfirm, so the
 * caller can keep it or dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import ru.belnovia.dbo.client.android.R;

/**
 * Asks the user to confirm a change of the loyalty program; a confirmation runs the change action.
 */
public final class ProgramChangeDialog {

    public final Context context;
    public final Action changeAction;

    public ProgramChangeDialog(Context context, Action changeAction) {
        this.context = context;
        this.changeAction = changeAction;
    }

    public Dialog show() {
        return AlertDialogHelper.showConfirm(context, context.getString(R.string.loyalty_program_change_message),
                android.R.string.ok, android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener ignores both dialog and which, so it runs the change action
                        // every time it is called.
                        changeAction.execute();
                    }
                });
    }
}
