/*
 * The contract the app's navigation code talks to. It covers opening the root activity plainly, by
 * role name or with extras, where the restart calls take a recreate flag. It also covers queueing
 * pending actions and resume listeners, and following the current activity and context through
 * resume, pause and setContext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Navigator of one group of root activities (public or secured): starts the root activity of a
 * section and runs queued actions once an activity is resumed.
 */
public interface Navigator {
    void openRoot();

    boolean isPending();

    void restartRoot(boolean recreate);

    void openRootByName(String roleName, boolean recreate);

    Context getContext();

    Activity getActivity();

    void openRootWithExtras(Bundle extras, boolean recreate);

    void addPendingAction(ActivityCallback2 action);

    void addResumeListener(ActivityCallback2 listener);

    boolean tryHandleStartup(Activity activity);

    void onActivityResumed(Activity activity);

    void setContext(Context context);

    void onActivityPaused();

    void refreshRootActivity();

    void clearPending();

    String getRootName();
}
