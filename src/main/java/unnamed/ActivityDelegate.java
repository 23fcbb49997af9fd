/*
 * Declares what an activity host must provide: start, post-resume, stop and destroy callbacks,
 * back handling, night mode, saved-state restore and recreation checks, listener registration,
 * boolean storage by key, and access to the activity, its context and its title.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public interface ActivityDelegate {
    public String getTitle();

    public void onActivityCreated(Activity activity);

    public void setNightMode(boolean enable);

    boolean isHandlingBack();

    void putBoolean(String key, boolean value);

    void onStop();

    void onPostResume();

    void onDestroy();

    void addListener(ActivityCallback2 listener);

    void removeListener(ActivityCallback2 listener);

    void restoreState(Bundle state, boolean clearState);

    void onStart();

    Activity getActivity();

    Context getContext();

    public void attachBaseContext(Context baseContext);

    boolean shouldRecreate(Activity activity);
}
