/*
 * Extends the reporting uncaught-exception handler so that, after the base handling, the user gets
 * a notification that opens the crash report activity with the configured report e-mail addresses.
 * The constructor copies the report builder and storage out of the CrashReporter. handle then
 * checks that the activity can be resolved, makes sure the notification channel exists on API 26
 * and above, and posts the notification under a fixed id.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.welrotec.android.crashreporting.utils.CrashReportActivity;

public final class CrashReportHandler extends ReportingExceptionHandler {

    /**
     * The activity is always CrashReportActivity and the id always 61440, whatever the arguments
     * are.
     */
    public CrashReportHandler(Context context, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, CrashReporter reportService, String[] emails) {
        this.defaultHandler = uncaughtExceptionHandler;
        this.reportSender = reportService.reportBuilder;
        this.reportSettings = reportService.storage;
        this.context = context;
        this.activityClass = CrashReportActivity.class;
        this.emails = emails;
        this.notificationId = 61440;
    }

    @Override
    public final void handle(Throwable th) {
        // Base handling runs first, so a report activity that cannot be resolved throws only after
        // that handling has finished.
        super.handle(th);
        Context context = this.context;
        Object systemService = context.getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) systemService;
        Class<? extends Activity> cls = this.activityClass;
        Intent intent = new Intent(context, cls);
        intent.addFlags(536870912);
        intent.addFlags(268435456);
        intent.addFlags(8388608);
        // The addresses travel as a String array extra under the key taken from
        // ReportEmailsSettings, where the activity can read them.
        intent.putExtra(EXTRA_REPORT_EMAILS, this.emails);
        // When nothing resolves the intent, the error is logged and an IllegalArgumentException is
        // thrown rather than posting a notification that would open nothing.
        if (context.getPackageManager().resolveActivity(intent, 65536) == null) {
            Logger2 logger = LOG;
            StringBuilder sb = new StringBuilder("Crash report Activity not found! You have to specify it in manifest! ");
            sb.append(cls);
            String string = sb.toString();
            logger.error(string);
            throw new IllegalArgumentException(string);
        }
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 201326592);
        String channelName = context.getString(2131886367);
        // Channels exist only from API 26. An existing channel is kept and only renamed when its
        // name differs from the current string, ignoring case, for example after the localized
        // text changes.
        if (ViewUtils.isApiAtLeast(26)) {
            Object systemService2 = context.getSystemService("notification");
            NotificationManager notificationManager2 = (NotificationManager) systemService2;
            NotificationChannel existingChannel = NotificationChannels2.getReportChannel(notificationManager2);
            if (existingChannel == null) {
                NotificationChannel notificationChannel = AndroidCompatUtils.createExceptionChannel(channelName);
                NotificationChannels2.disableBadge(notificationChannel);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{0, 250, 250, 250});
                AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(6).build();
                notificationChannel.setSound(RingtoneManager.getDefaultUri(2), audioAttributes);
                notificationManager2.createNotificationChannel(notificationChannel);
            } else if (!channelName.equalsIgnoreCase(existingChannel.getName().toString())) {
                existingChannel.setName(channelName);
            }
        }
        // Below API 26, NotificationCompat ignores the channel id passed here.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "NOTIFICATION_REPORT_EXCEPTION_HANDLER_CHANNEL_ID");
        builder.setSmallIcon(android.R.drawable.stat_notify_error);
        builder.setContentTitle(context.getString(2131886366));
        builder.setPriority(0);
        builder.setAutoCancel(true);
        builder.setContentText(context.getString(2131886365));
        builder.setContentIntent(activity);
        Notification builtNotification = builder.build();
        // Every notification this app has shown is cancelled first, so the crash notice is the
        // only one left.
        notificationManager.cancelAll();
        notificationManager.notify(this.notificationId, builtNotification);
    }

    public final Class<? extends Activity> activityClass;
    public final Context context;
    public final String[] emails;
    public final int notificationId;

    public static final Logger2 LOG = LoggerFactory.getLogger(CrashReportHandler.class);
    public static final String EXTRA_REPORT_EMAILS = ReportEmailsSettings.reportEmailsKey;
}
