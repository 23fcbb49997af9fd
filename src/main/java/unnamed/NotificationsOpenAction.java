/*
 * Opens the notifications list screen from the stored context through an ActivityLauncher2 built
 * for NotificationsListActivity.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.notifications.NotificationsListActivity;

public final class NotificationsOpenAction implements Action {
    public final Context context;

    public NotificationsOpenAction(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {
        new ActivityLauncher2(this.context, NotificationsListActivity.class).start();
    }
}
