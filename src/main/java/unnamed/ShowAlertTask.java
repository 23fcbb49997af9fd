/*
 * A Runnable defers uiHelper.showDialog(activity) until it is run, so the dialog opens on whatever
 * thread runs it.
 */
package unnamed;

import android.app.Activity;

/**
 * Shows the dialog of {@link UiHelper} on the given activity; posted to the helper's handler.
 */
public final class ShowAlertTask implements Runnable {

    public final UiHelper uiHelper;
    public final Activity activity;

    public ShowAlertTask(UiHelper uiHelper, Activity activity) {
        this.uiHelper = uiHelper;
        this.activity = activity;
    }

    @Override
    public final void run() {
        uiHelper.showDialog(activity);
    }
}
