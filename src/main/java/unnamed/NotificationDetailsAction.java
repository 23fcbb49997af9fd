/*
 * An action that keeps a Context and a MessageMto. execute builds an ActivityLauncher2 for
 * NotificationDetailsActivity, puts the message into it and starts the launcher.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.notifications.details.NotificationDetailsActivity;
import ru.belnovia.dbo.client.protocol.message.MessageMto;

/**
 * Opens the screen of one bank message.
 */
public final class NotificationDetailsAction implements Action {

    public final Context context;
    public final MessageMto message;

    public NotificationDetailsAction(Context context, MessageMto message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void execute() {
        ActivityLauncher2 launcher = new ActivityLauncher2(context, NotificationDetailsActivity.class);
        launcher.put(message);
        launcher.start();
    }
}
