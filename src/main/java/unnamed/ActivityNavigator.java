/*
 * Tracks which activity is resumed and opens root activities chosen by role from an enum-keyed map
 * in the navigation config. Every root start goes through startRootActivity, which picks intent
 * flags and then either launches at once from a known context or queues the launch in
 * pendingActions. onActivityResumed records the resumed activity, runs and drains pendingActions,
 * then moves resumeActions into pendingActions for the next resume. The activities set, the
 * pending flag and the stored context are shared by these methods, so anything queued while
 * nothing is resumed runs only once onActivityResumed is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ActivityNavigator implements Navigator {
    public static final Logger2 LOGGER = LoggerFactory.getLogger(ActivityNavigator.class);

    public final ActivityNavigationConfig navigationConfig;

    /**
     * Activity classes not started since construction or the last refreshRootActivity;
     * startRootActivity removes a class and uses whether it was still present to choose the flags.
     */
    public final HashSet activities;

    /**
     * Callbacks that the next onActivityResumed runs with the resumed activity and then removes.
     */
    public final List<ActivityCallback2> pendingActions;

    /**
     * Listeners held back for one resume: each onActivityResumed moves them into pendingActions,
     * so they run at the following resume, not the current one.
     */
    public final List<ActivityCallback2> resumeActions;

    /**
     * Activity class of the current root; getRootName maps it back to its role.
     */
    public Class<? extends Activity> rootActivity;

    /**
     * Set by every root start and cleared by tryHandleStartup for a configured activity, or by
     * clearPending.
     */
    public boolean pending;

    /**
     * Set by onActivityResumed and cleared by onActivityPaused, so it is null while nothing is
     * resumed.
     */
    public Activity resumedActivity;

    /**
     * Last context taken from setContext or from a resumed activity; pausing does not clear it, so
     * launches can still use it while nothing is resumed.
     */
    public Context appContext;

    public ActivityInterceptor callbacks;

    /**
     * Role names are upper-cased before Enum.valueOf, so a default role named main must have a
     * constant MAIN in roleType, or valueOf throws IllegalArgumentException.
     */
    public ActivityNavigator(ActivityNavigationConfig activityNavigationConfig) {
        this.navigationConfig = activityNavigationConfig;
        // Every configured activity starts out as not yet started.
        this.activities = new HashSet<>(((HashMap) this.navigationConfig.activitiesByRole).values());
        this.pendingActions = Collections.synchronizedList(new ArrayList<ActivityCallback2>());
        this.resumeActions = Collections.synchronizedList(new ArrayList<ActivityCallback2>());
        this.pending = false;
        String stringValue = ((Enum) activityNavigationConfig.defaultRole).name();
        Enum roleValue = Enum.valueOf((Class<Enum>) activityNavigationConfig.roleType, stringValue.toUpperCase());
        this.rootActivity = (Class<? extends Activity>) ((HashMap) this.navigationConfig.activitiesByRole).get(roleValue);
    }

    @Override
    public void openRoot() {
        Bundle extras = new Bundle();
        Class activityType = this.rootActivity;
        boolean isRestart = false;
        startRootActivity(activityType, extras, isRestart);
    }

    @Override
    public boolean isPending() {
        return this.pending;
    }

    @Override
    public void restartRoot(boolean recreate) {
        Bundle args = new Bundle();
        openRootWithExtras(args, recreate);
    }

    @Override
    public void openRootByName(String roleName, boolean wasPending) {
        Bundle extras = new Bundle();
        Class<? extends Activity> activityType =
                (Class<? extends Activity>) ((HashMap) this.navigationConfig.activitiesByRole).get(Enum.valueOf((Class<Enum>) this.navigationConfig.roleType, roleName.toUpperCase()));
        startRootActivity(activityType, extras, wasPending);
    }

    public void startRootActivity(
            Class<? extends Activity> activityType, Bundle extras, boolean recreate) {
        LOGGER.info("startRootActivity: '{}', forceRestart: '{}'", activityType, recreate);
        LOGGER.trace("extras: " + extras);
        pending = true;
        rootActivity = activityType;
        // remove returns true only for the first start of this class since construction or
        // refresh. Trace: a first forced start gets SINGLE_TOP and CLEAR_TOP, a second forced
        // start of the same class gets CLEAR_TOP only, and unforced starts always keep both.
        boolean taskExists = activities.remove(activityType);
        // SINGLE_TOP unless a forced restart of an already started activity; CLEAR_TOP always
        int flags = 536870912;
        if (recreate && !taskExists) flags = 0;
        ActivityStarter rootAction = new ActivityStarter(activityType, flags | 67108864, extras);
        // With no resumed activity a ContextRefreshAction is queued and the stored appContext is
        // used as it is; otherwise the resumed activity becomes the launch context.
        if (resumedActivity == null) addPendingAction(new ContextRefreshAction(this));
        else appContext = resumedActivity;
        // When no context is known at all, the launch is handed to an ActivityHolderCallback in
        // pendingActions, which receives the next resumed activity.
        if (appContext == null) addPendingAction(new ActivityHolderCallback(this, rootAction));
        else rootAction.start(appContext);
    }

    @Override
    public Context getContext() {
        // Same resolution as in startRootActivity; returns null when there is neither a resumed
        // activity nor a stored context.
        if (resumedActivity == null) addPendingAction(new ContextRefreshAction(this));
        else appContext = resumedActivity;
        return appContext;
    }

    @Override
    public Activity getActivity() {
        return resumedActivity;
    }

    /**
     * Always starts the default role's activity, not the current rootActivity, so this also resets
     * the root.
     */
    @Override
    public void openRootWithExtras(Bundle extras, boolean openNew) {
        boolean isRestart = openNew;
        Class<? extends Activity> activityType =
                (Class<? extends Activity>) ((HashMap) this.navigationConfig.activitiesByRole).get(Enum.valueOf((Class<Enum>) this.navigationConfig.roleType, ((Enum) this.navigationConfig.defaultRole).name().toUpperCase()));
        startRootActivity(activityType, extras, isRestart);
    }

    @Override
    public void addPendingAction(ActivityCallback2 action) {
        pendingActions.add(action);
    }

    @Override
    public void addResumeListener(ActivityCallback2 listener) {
        resumeActions.add(listener);
    }

    @Override
    public boolean tryHandleStartup(Activity activity) {
        // Matching is by exact class, so a subclass of a configured activity does not count.
        boolean contains = ((HashMap) navigationConfig.activitiesByRole).values().contains(activity.getClass());

        if (contains) {
            pending = false;
            // Only a configured activity with an interceptor set can yield true; the interceptor's
            // answer is returned unchanged.
            if (callbacks != null) return callbacks.interceptActivity(activity);
        }
        return false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LOGGER.debug("Setting resumed activity: '{}'", activity);
        resumedActivity = activity;

        if (callbacks != null) {
            callbacks.onActivityResumed(activity);
        }

        List<ActivityCallback2> completedActions = new ArrayList<>();

        for (ActivityCallback2 action : pendingActions) {
            action.onActivity(resumedActivity);
            completedActions.add(action);
        }

        // The actions that just ran are removed by equals after the loop has finished.
        pendingActions.removeAll(completedActions);
        // resumeActions become pending only after this resume's actions have run, so they wait for
        // the next resume.
        pendingActions.addAll(resumeActions);
        resumeActions.clear();
    }

    @Override
    public void setContext(Context ctx) {
        this.appContext = ctx;
    }

    @Override
    public void onActivityPaused() {
        Activity deadActivity = resumedActivity;
        LOGGER.debug("Removing resumed activity: '{}'", deadActivity);
        // Only the resumed activity is cleared; appContext keeps whatever it last held for later
        // getContext calls.
        resumedActivity = null;
    }

    @Override
    public void refreshRootActivity() {
        // Refills the set, so the next start of each class counts as its first, and makes the
        // default role the root again.
        this.activities.addAll(((HashMap) this.navigationConfig.activitiesByRole).values());
        Class<? extends Activity> activityType =
                (Class<? extends Activity>) ((HashMap) this.navigationConfig.activitiesByRole).get(Enum.valueOf((Class<Enum>) this.navigationConfig.roleType, ((Enum) this.navigationConfig.defaultRole).name().toUpperCase()));
        this.rootActivity = activityType;
    }

    @Override
    public void clearPending() {
        pending = Boolean.FALSE.booleanValue();
    }

    @Override
    public String getRootName() {
        Class<? extends Activity> currentRoot = this.rootActivity;
        HashMap activitiesByRole = (HashMap) this.navigationConfig.activitiesByRole;
        // Linear search for the role mapped to the current root; if several roles map to one
        // class, the first in HashMap iteration order wins.
        Iterator iterator = activitiesByRole.keySet().iterator();
        Enum role = null;
        while (iterator.hasNext()) {
            Enum candidate = (Enum) iterator.next();
            if (((Class) activitiesByRole.get(candidate)).equals(currentRoot)) {
                role = candidate;
                break;
            }
        }
        // If no role maps to rootActivity, role is still null here and this throws
        // NullPointerException.
        return role.name();
    }

    /**
     * Callback that starts its stored action from the activity it receives; the action must be an
     * ActivityStarter, or the cast throws ClassCastException.
     */
    public static class PendingStart implements ActivityCallback2 {
        public Action pendingStart;

        @Override
        public void onActivity(Activity activity) {
            ((ActivityStarter) this.pendingStart).start(activity);
        }
    }

    /**
     * Marker type with no methods; ActivityStarter implements it.
     */
    public interface Action {
    }
}
