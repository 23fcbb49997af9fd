/*
 * Starts an action against an activity if one is available, or queues it on the ActivityNavigator
 * for later. With a non-null activity it records that activity as the holder's resumed activity
 * and calls start right away.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolderCallback extends ActivityNavigator.PendingStart {

    public final ActivityNavigator.Action callback;
    public final ActivityNavigator holder;

    public ActivityHolderCallback(final ActivityNavigator holder, final ActivityStarter callback) {

        this.holder = holder;
        this.callback = callback;
    }

    @Override public void onActivity(Activity activity) {

        final ActivityNavigator.Action callback = this.callback;
        final ActivityNavigator holder = this.holder;

        // With no activity, the same callback is wrapped in a new PendingStart and handed to
        // addPendingAction instead of being run.
        if (activity == null) {
            final ActivityNavigator.PendingStart pendingStart = new ActivityNavigator.PendingStart();
            pendingStart.pendingStart = callback;

            holder.addPendingAction(pendingStart);
        } else {
            // The cast on the following call holds because the constructor only accepts an
            // ActivityStarter as the callback.
            holder.resumedActivity = activity;
            ((ActivityStarter) callback).start(activity);
        }

    }
}
