/*
 * Hands whatever activity it receives to the UiHelper, which uses it as the host of its dialog.
 */
package unnamed;

import android.app.Activity;

/**
 * Shows the dialog of {@link UiHelper} once an activity is resumed.
 */
public final class PendingAlertTask implements ActivityCallback2 {

    public final UiHelper uiHelper;

    public PendingAlertTask(UiHelper uiHelper) {
        this.uiHelper = uiHelper;
    }

    @Override
    public final void onActivity(Activity activity) {
        // Each call passes the activity on to showDialog; nothing here prevents repeat calls.
        uiHelper.showDialog(activity);
    }
}
