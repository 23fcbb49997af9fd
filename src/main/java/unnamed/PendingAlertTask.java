package unnamed;

import android.app.Activity;

/**
 * Shows the dialog of {@link UiHelper} once an activity is resumed.
 */
public final class PendingAlertTask implements ActivityAction {

    public final UiHelper uiHelper;

    public PendingAlertTask(UiHelper uiHelper) {
        this.uiHelper = uiHelper;
    }

    @Override
    public final void run(Activity activity) {
        uiHelper.showDialog(activity);
    }
}
