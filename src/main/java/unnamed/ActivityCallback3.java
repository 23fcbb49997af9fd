/*
 * Callback with a single method that receives an Activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback3 {
    void onActivity(Activity activity);
}
