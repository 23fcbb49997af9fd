/*
 * Each constant pairs a NotificationManager importance with a NotificationCompat priority; HIGH is
 * the only level defined.
 */
package unnamed;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

/**
 * Importance of a notification channel, with the priority its notifications get before Android 8.
 */
public enum NotificationPriority {
    HIGH(NotificationManager.IMPORTANCE_HIGH, NotificationCompat.PRIORITY_HIGH);

    public final int importance;

    public final int priority;

    NotificationPriority(int importance, int priority) {
        this.importance = importance;
        this.priority = priority;
    }
}
