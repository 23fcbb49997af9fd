/*
 * Static helpers for notifications described by a NotificationChannelSpec. createBuilder sets the
 * common defaults, and createNotification adds the title and expandable text on top of it.
 * createChannel registers the channel with the system, and areNotificationsEnabled checks both the
 * app-wide and the per-channel switch. On Android 8 and later the channel must exist before
 * notifications posted on it are shown.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The app's notifications: builders on one of its channels, the channels themselves and the intents
 * that notifications open.
 */
public final class AppNotifications {

    public static NotificationCompat.Builder createBuilder(Context context, NotificationChannelSpec channel, PendingIntent contentIntent) {
        // Uses the app's icon from ApplicationInfo as the small icon and auto-cancels, so tapping
        // the notification removes it after firing contentIntent.
        return new NotificationCompat.Builder(context, channel.id)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setPriority(channel.priority.priority)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
    }

    public static Notification createNotification(Context context, String title, String text, Bitmap largeIcon,
                                                  PendingIntent contentIntent, NotificationChannelSpec channel) {
        // The title also serves as ticker text, and BigTextStyle lets the full text show when the
        // notification is expanded.
        return createBuilder(context, channel, contentIntent)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(text)
                .setLargeIcon(largeIcon)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .build();
    }

    /**
     * Creates the channel on Android 8 and later; creating it again only updates its name.
     */
    public static void createChannel(Context context, NotificationChannelSpec channel) {
        if (ViewUtils.isApiAtLeast(26)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The name shown in system settings is resolved from the spec's string resource at
            // creation time.
            manager.createNotificationChannel(new NotificationChannel(channel.id, context.getString(channel.nameId), channel.priority.importance));
        }
    }

    /**
     * False when the user has turned the app's notifications off, or the channel (once it exists).
     */
    public static boolean areNotificationsEnabled(Context context, NotificationChannelSpec channel) {
        // The app-wide switch is checked first, so below Android 8 only it counts.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        if (ViewUtils.isApiAtLeast(26)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel existing = manager.getNotificationChannel(channel.id);
            // Any importance other than IMPORTANCE_NONE, even a low one, counts as enabled.
            return existing == null || existing.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }
}
