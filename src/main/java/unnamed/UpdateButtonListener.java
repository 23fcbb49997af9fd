/*
 * onClick ignores which button was pressed and the dialog interface passed in; it always opens the
 * page through the dialog given at construction.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The update button of the update dialog: opens the app's store page.
 */
public final class UpdateButtonListener implements DialogInterface.OnClickListener {
    public final UpdateRequiredDialog dialog;

    public UpdateButtonListener(UpdateRequiredDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UpdateRequiredDialog.openUpdatePage(dialog);
    }
}
