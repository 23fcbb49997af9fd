/*
 * Keeps at most one dialog. show cancels the current one before storing the new one. cancel
 * dismisses the dialog only if it is still showing, but always clears the field.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Shows each notice in a message dialog; cancel dismisses the dialog that is still open.
 */
public final class DefaultNotifier implements Notifier {

    public final Context context;

    public Dialog dialog;

    public DefaultNotifier(Context context) {
        this.context = context;
    }

    @Override
    public final void show(String message) {
        cancel();
        dialog = AlertDialogHelper.showMessage(context, message);
    }

    @Override
    public final void cancel() {
        if (dialog != null && dialog.isShowing()) {
            ViewUtils.dismissSafely(dialog);
        }
        dialog = null;
    }
}
