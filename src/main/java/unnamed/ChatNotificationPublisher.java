/*
 * Handles a chat push. If a chat is open, the session listener is told; otherwise a high-priority
 * notification is posted that opens the chat through the push launcher.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import ru.belnovia.dbo.client.android.link.redirect.ChatRedirect;
import ru.belnovia.dbo.client.android.push.DirectPushLauncherActivity;
import ru.belnovia.dbo.client.protocol.push.PushMessageMto;

public final class ChatNotificationPublisher implements PushHandler {

    /**
     * Both fields must be set before handle runs, since handle reads them without null checks.
     */
    @TypedExtraAnnotation
    private ChatSessionHolder chatSessionHolder;

    @TypedExtraAnnotation
    private NotificationIdProvider notificationIdProvider;

    @Override
    public final void handle(Context context, PushMessageMto pushMessageMto, PushMessage DataMessageMto, boolean isDataMessage) {
        ChatSession chatSession = chatSessionHolder.session;
        // With an active chat, the message goes to the session and no notification is posted.
        if (chatSession != null && chatSession.activeChat != null) {
            chatSession.listener.onMessage(chatSession);
            return;
        }

        NotificationChannelSpec notificationChannel =
                new NotificationChannelSpec("chat_notification_channel", 2131886335, NotificationPriority.HIGH);

        String text = DataMessageMto.getText();
        // The tag is the launcher class name plus the message id, e.g.
        // ...DirectPushLauncherActivity.42, so it differs for each message.
        PendingIntent pendingIntent = ViewFinder.buildBackStackPendingIntent(
                context,
                DirectPushLauncherActivity.createIntent(context, new ChatRedirect()),
                DirectPushLauncherActivity.class.getName() + "." + DataMessageMto.getId());

        Notification notification = AppNotifications.createNotification(
                context,
                context.getString(2131886161),
                text,
                null,
                pendingIntent,
                notificationChannel);

        // Fails with NullPointerException if no id provider was set; the notification id is not
        // taken from it.
        notificationIdProvider.getClass();
        // The channel is registered before notify. The fixed id 12 means a newer chat notification
        // replaces the one already shown.
        AppNotifications.createChannel(context, notificationChannel);
        ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(12, notification);
    }
}
