/*
 * Shows a progress dialog while a send runs. onStart opens it only when the context is still held
 * and, for an Activity, still alive; onFinish dismisses it; a user cancel calls cancel and then
 * onCancel. The context and the dialog are held weakly, so this listener does not keep them alive.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.elvonix.messenger.support.AbstractSendListener;

import java.lang.ref.WeakReference;

public final class ProgressDialogListener<I, O> extends AbstractSendListener<I, O> {

    public final WeakReference<Context> contextRef;
    public boolean cancelable = true;
    public WeakReference<Dialog> dialogRef;

    public ProgressDialogListener(Context context) {
        contextRef = new WeakReference<Context>(context);
        // Overrides the field default, so dialogs are not user-cancelable unless cancelable is set
        // to true before onStart reads it.
        cancelable = false;

    }

    @Override
    public final void onError(I protocolMessage, Throwable exception) {
    }

    @Override
    public final void onFinish(boolean isRepeat) {
        // No dialog is created when the context is gone or the activity is not alive
        Dialog dialog = this.dialogRef != null ? this.dialogRef.get() : null;
        if (dialog != null) {
            ViewUtils.dismissSafely(dialog);
        }
    }

    @Override
    public final void onStart() {
        Context context = this.contextRef.get();
        if (context != null && (!(context instanceof Activity) || ActivityStateChecker.isAlive((Activity) context))) {
            Dialog dialog = AlertDialogHelper.show(context);
            dialog.setCancelable(this.cancelable);
            dialog.setOnCancelListener(new CancelListener());
            // dialogRef is set only when a dialog was shown, which is why onFinish checks it for
            // null.
            this.dialogRef = new WeakReference<>(dialog);
        }
    }

    @Override
    public final void onSuccess(O o) {
    }


    public final class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public final void onCancel(DialogInterface dialog) {
            ProgressDialogListener.this.cancel();
            ProgressDialogListener.this.onCancel();
        }
    }
}
