/*
 * Looks up the notification channel with the fixed FCM fallback id; the platform returns null if
 * no such channel exists.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class FcmFallbackChannel {
    public static NotificationChannel getFcmFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }
}
