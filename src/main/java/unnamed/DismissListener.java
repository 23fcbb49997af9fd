/*
 * On dialog dismissal, calls UpdateRequiredDialog.resetProtocolFlag for the dialog owner given at
 * construction.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final UpdateRequiredDialog dialogOwner;

    public DismissListener(UpdateRequiredDialog component) {
        this.dialogOwner = component;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        UpdateRequiredDialog.resetProtocolFlag(dialogOwner);
    }
}
