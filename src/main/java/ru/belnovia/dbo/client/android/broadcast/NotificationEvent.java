/*
 * Fixed set of event kinds that notification subscriptions can be declared for.
 */
package ru.belnovia.dbo.client.android.broadcast;

import com.welrotec.android.support.proguard.KeepClass;

/**
 * Notification events enum
 */
@KeepClass
public enum NotificationEvent {
    UPDATE_TEMPLATES,
    UPDATE_PROFILE,
    UPDATE_DEBTS,
    UPDATE_NOTIFICATIONS,
}
