package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirm dialog action.
 *
 */
public final class ConfirmDialogAction implements Action {

    public final Context context;
    public final String title;
    public final String message;
    public final Action onConfirm;
    public final String positiveText;

    /**
     * Create new instance.
     *
     * @param context      - parent context.
     * @param title        - dialog title.
     * @param message      - dialog message.
     * @param positiveText - text for confirm button.
     * @param onConfirm    - action will perform on confirm.
     */
    public ConfirmDialogAction(Context context, String title, String message, String positiveText, Action onConfirm) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.positiveText = positiveText;
    }

    @Override
    public void execute() {
        // The confirm action runs only through this listener on the positive button.
        DialogInterface.OnClickListener onClickListener = new ConfirmClickListener();

        // Sets the title, message and positive button text with its listener, then shows the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onClickListener);
        builder.show();
    }

    /**
     * Listener for confirm button.
     */
    public final class ConfirmClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Dismisses the dialog first when one is given, then always runs onConfirm, even for a
            // null dialog.
            if (dialog != null) {
                ViewUtils.dismissSafely(dialog);
            }
            onConfirm.execute();
        }
    }
}
