/*
 * Single-method callback that is handed an Activity to act on.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback2 {
    void onActivity(Activity activity);
}
