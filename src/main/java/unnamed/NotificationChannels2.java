/*
 * Static helpers for notification channels: one looks up the report channel by its fixed id, and
 * the other turns off the badge on a given channel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannels2 {
    public static NotificationChannel getReportChannel(NotificationManager notificationManager) {
        // NotificationManager returns null here when no channel with this id has been created.
        return notificationManager.getNotificationChannel("NOTIFICATION_REPORT_EXCEPTION_HANDLER_CHANNEL_ID");
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }
}
