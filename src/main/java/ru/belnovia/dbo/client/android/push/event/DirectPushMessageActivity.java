/*
 * Subclass whose type alone turns on navigation mode for the message screen.
 */
package ru.belnovia.dbo.client.android.push.event;

public class DirectPushMessageActivity extends PushMessageActivity {
    public static final int DEFAULT_STATE2 = 0;
}
