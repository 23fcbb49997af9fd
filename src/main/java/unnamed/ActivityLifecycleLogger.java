/*
 * Receives every activity lifecycle callback from the application and does nothing in each one
 * beyond checking that its arguments are non-null, so registering it changes no behaviour unless a
 * null arrives.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // savedInstanceState is left unchecked because the platform passes null when the activity
        // is created fresh rather than restored.
        NullChecks.checkParameter("activity", activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        NullChecks.checkParameter("activity", activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        NullChecks.checkParameter("activity", activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        NullChecks.checkParameter("activity", activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        NullChecks.checkParameter("activity", activity);
        // Both arguments are checked here, because the platform hands over a bundle for the
        // activity to write its state into.
        NullChecks.checkParameter("outState", outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        NullChecks.checkParameter("activity", activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        NullChecks.checkParameter("activity", activity);
    }
}
