/*
 * Captures a controller and a redirect now, and hands both to the controller once an activity is
 * supplied.
 */
package unnamed;

import android.app.Activity;

/**
 * Launch strategy that opens one redirect through the launch controller.
 */
public final class RedirectPerformer implements ActivityCallback3 {

    public final LaunchController launchController;

    public final Redirect redirect;

    public RedirectPerformer(LaunchController launchController, Redirect redirect) {
        this.launchController = launchController;
        this.redirect = redirect;
    }

    @Override
    public final void onActivity(Activity activity) {
        // The same redirect goes to whichever activity calls in, and each call launches it again.
        launchController.launch(activity, redirect);
    }
}
