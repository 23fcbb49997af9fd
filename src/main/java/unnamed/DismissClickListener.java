package unnamed;

import android.content.DialogInterface;

/**
 * Click listener that dismisses the dialog it belongs to.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Dismisses the owning dialog whichever button was pressed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ViewUtils.dismissSafely(dialog);
    }
}
