/*
 * A navigator calls both methods with the same kind of object, a root activity, at two points of
 * its life.
 */
package unnamed;

import android.app.Activity;

/**
 * Sees each root activity of a navigator: may finish it on start and acts when one is resumed.
 */
public interface ActivityInterceptor {
    boolean interceptActivity(Activity activity);

    void onActivityResumed(Activity activity);
}
