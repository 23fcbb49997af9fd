/*
 * A fallback push handler. It builds one intent carrying the PushMessage and, when the payload is
 * a StringMto, that payload as well. The target activity depends on showNotification. Without a
 * notification the activity starts at once. Otherwise a notification is posted whose pending
 * intent opens that activity with a back stack, and each notification takes a new id from a shared
 * counter, so notifications accumulate instead of replacing one another.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import ru.belnovia.dbo.client.android.push.event.DirectPushMessageActivity;
import ru.belnovia.dbo.client.android.push.event.PushMessageActivity;
import ru.belnovia.dbo.client.protocol.push.PushMessageMto;
import ru.belnovia.dbo.client.protocol.push.StringMto;

/**
 * Push handler of messages no other handler takes: on screen the message window opens at once;
 * otherwise their text is shown as a notification that opens the same window.
 */
public final class DefaultValueFormatter implements PushHandler {

    @Override
    public final void handle(Context context, PushMessageMto push, PushMessage message, boolean showNotification) {
        // The payload comes from push when it is present and from message otherwise.
        Object payload = push != null ? push.getPayload() : message.getPayload();
        // The same window, opened at once on screen or from the notification.
        Intent intent = new ActivityLauncher2(context, showNotification ? DirectPushMessageActivity.class : PushMessageActivity.class)
                .put(PushMessage.class, message).put(StringMto.class, payload instanceof StringMto ? payload : null).build();
        if (!showNotification) {
            // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that
            // is not an activity, such as the one delivering a push.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // Blank or missing text means no notification is posted at all.
        String text = message != null ? message.getText() : null;
        if (StringUtils.isBlank(text)) {
            return;
        }
        // Falls back to a fixed string resource when the push or its title is missing.
        String title = push != null && push.getTitle() != null ? push.getTitle() : context.getString(2131886161);
        NotificationChannelSpec channel = ClassUtils.defaultNotificationChannel();
        Notification notification = AppNotifications.createNotification(context, title, text, null,
                ViewFinder.buildBackStackPendingIntent(context, intent, DefaultValueFormatter.class.getName() + "." + message.getId()), channel);
        // The channel is registered before notify is called.
        AppNotifications.createChannel(context, channel);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(ViewUtils.nextId.incrementAndGet(), notification);
    }
}
