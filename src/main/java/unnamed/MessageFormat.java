/*
 * Handles a one-time-password push in one of two ways, depending on showNotification. When true,
 * it posts a notification whose tap opens DirectOtpPushMessageActivity through a back-stack
 * pending intent. When false, it starts OtpPushMessageActivity directly in a new task. Either way
 * the password, its text and the push id come from the typed push when present, otherwise from the
 * generic message.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import ru.belnovia.dbo.client.android.otp.DirectOtpPushMessageActivity;
import ru.belnovia.dbo.client.android.otp.OtpMessage;
import ru.belnovia.dbo.client.android.otp.OtpPushMessageActivity;
import ru.belnovia.dbo.client.protocol.push.OtpMto;
import ru.belnovia.dbo.client.protocol.push.PushMessageMto;

/**
 * Push handler of one-time passwords: on screen the password window opens at once; otherwise a
 * notification opens it.
 */
public final class MessageFormat implements PushHandler {

    @Override
    public final void handle(Context context, PushMessageMto push, PushMessage message, boolean showNotification) {
        // push takes priority; when it is null, message must be non-null, and the payload must be
        // an OtpMto or the cast throws ClassCastException.
        OtpMto otp = (OtpMto) (push != null ? push.getPayload() : message.getPayload());
        String id = push != null ? push.getId() : message.getId();
        if (showNotification) {
            // Each notification takes a new counter value, which both posts the notification and
            // travels inside the OtpMessage, so successive OTP notifications do not replace one
            // another.
            int notificationId = ViewUtils.nextId.incrementAndGet();
            OtpMessage otpMessage = new OtpMessage(id, otp.getOtp(), otp.getMessage(), notificationId);
            NotificationChannelSpec channel = ClassUtils.defaultNotificationChannel();
            Intent intent = new ActivityLauncher2(context, DirectOtpPushMessageActivity.class).put(otpMessage).build();
            // The pending intent is keyed by the activity's qualified name plus the push id, e.g.
            // id 42 gives the name followed by ".42", so pushes with different ids keep separate
            // pending intents.
            Notification notification = AppNotifications.createNotification(context, context.getString(2131886161), otp.getMessage(), null,
                    ViewFinder.buildBackStackPendingIntent(context, intent, DirectOtpPushMessageActivity.class.getName() + "." + id), channel);
            // The channel is passed to createChannel before notify, because from Android 8 a
            // notification posted to a channel that does not exist is not shown.
            AppNotifications.createChannel(context, channel);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
        } else {
            OtpMessage otpMessage = new OtpMessage(id, otp.getOtp(), otp.getMessage());
            Intent intent = new ActivityLauncher2(context, OtpPushMessageActivity.class).put(otpMessage).build();
            // Needed because the context may not be an activity, and starting an activity from a
            // non-activity context without FLAG_ACTIVITY_NEW_TASK throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
