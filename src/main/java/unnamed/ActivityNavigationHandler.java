/*
 * Routes an activity to the navigator when it is the main screen. For any other activity it
 * registers itself with the router as a resume listener and waits.
 */
package unnamed;

import android.app.Activity;

import ru.belnovia.dbo.client.android.ui.MainActivity;

/**
 * The handler passed to the router is this object, so the same check runs again whenever the
 * router calls it back.
 */
public final class ActivityNavigationHandler implements ActivityCallback2 {

    public final Navigator router;

    public final ActivityCallback3 navigator;

    public ActivityNavigationHandler(Navigator router, ActivityCallback3 navigator) {
        this.router = router;
        this.navigator = navigator;
    }

    @Override
    public final void onActivity(Activity activity) {
        if (activity instanceof MainActivity) {
            navigator.onActivity(activity);
        } else {
            router.addResumeListener(this);
        }
    }
}
