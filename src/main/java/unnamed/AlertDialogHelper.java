/*
 * Static helpers that build and immediately show androidx AlertDialogs, returning the shown Dialog
 * so the caller can dismiss it later; none of them keeps state.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the app's alert dialogs: a message with an OK button, a confirmation with two buttons,
 * a one-button prompt that reports its cancel, and a progress dialog.
 */
public final class AlertDialogHelper {

    private AlertDialogHelper() {
    }

    public static Dialog showMessage(Context context, int messageRes) {
        // Resolves the string resource and uses the String overload, so both forms look the same.
        return showMessage(context, context.getString(messageRes));
    }

    public static Dialog showMessage(Context context, String message) {
        // A null button listener still closes the dialog on OK; nothing else happens.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static Dialog showConfirm(Context context, String message, int positiveButtonRes, int negativeButtonRes, DialogInterface.OnClickListener listener) {
        // Only the positive button reports a click; the negative one just closes the dialog
        // without calling listener.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveButtonRes, listener)
                .setNegativeButton(negativeButtonRes, null)
                .show();
    }

    public static Dialog showDialog(Activity activity, String message, int buttonRes, DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        // cancelListener fires when the dialog is cancelled by back press or an outside touch, not
        // when the button is pressed.
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(buttonRes, listener)
                .setOnCancelListener(cancelListener)
                .show();
    }

    /**
     * The progress dialog has no buttons; whoever shows it dismisses it when the work is done.
     */
    public static Dialog show(Context context) {
        // The builder's default cancelable setting is kept, so a back press can also close the
        // progress dialog.
        return new AlertDialog.Builder(context)
                .setView(new ProgressBar(context))
                .show();
    }
}
