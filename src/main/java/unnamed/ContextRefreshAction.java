/*
 * Callback that hands each activity it receives to the navigator.
 */
package unnamed;

import android.app.Activity;

/**
 * Keeps the navigator's context current with the next resumed activity.
 */
public final class ContextRefreshAction implements ActivityCallback2 {

    public final ActivityNavigator navigator;

    public ContextRefreshAction(ActivityNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onActivity(Activity activity) {
        // Each call replaces the navigator's context, so the last activity passed in wins.
        navigator.setContext(activity);
    }
}
