/*
 * Sets a recording default handler before the application exists, then lets RuntimeEnvironment
 * create the app, since LazyApplication ON defers its creation until first access. The app's crash
 * handling, installed as it starts, therefore finds the recorder as the prior default. Calling the
 * new default handler directly must store one report file, post a notification that opens
 * CrashReportActivity with the report e-mails, and hand the same throwable to the recorder. The
 * JVM's handler is restored in finally, whatever fails.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.Signature;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import com.welrotec.android.crashreporting.utils.CrashReportActivity;

import unnamed.HessianSandboxRunner;
import unnamed.ReportEmailsSettings;

/**
 * An uncaught exception once the app has started: the crash report is stored, a notification
 * offers to mail it to the support e-mail, and the handler that was the default before the app
 * still gets the exception.
 */
@RunWith(HessianSandboxRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CrashReportTest {

    @Test
    public void uncaughtExceptionPostsTheReportNotificationAndPassesOn() {
        // The JVM's own default handler is saved here and restored in finally, so later tests are
        // not left with the recorder.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        // The recorder is installed before getApplication, so it is already the default when the
        // application starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        try {
            // Under LazyApplication this first access is what creates and starts the application.
            Application application = RuntimeEnvironment.getApplication();
            // The report names the signing certificate; a device's package has one, the test's has none.
            shadowOf(application.getPackageManager())
                    .getInternalMutablePackageInfo(application.getPackageName()).signatures = new Signature[0];
            Throwable crash = new IllegalStateException("crash");
            // The current default handler is called directly on the test thread, so everything it
            // does has finished when the assertions run.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            // The crash directory under the cache dir must hold exactly one file, the report for
            // this throwable.
            assertEquals(1, new File(application.getCacheDir(), "crash").list().length);
            Notification notification = shadowOf((NotificationManager) application.getSystemService(NotificationManager.class))
                    .getNotification(61440);
            // The saved intent is read back from the notification's content PendingIntent.
            Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(CrashReportActivity.class.getName(), intent.getComponent().getClassName());
            // The support address list must travel as a string array under
            // ReportEmailsSettings.reportEmailsKey.
            assertArrayEquals(new String[]{"support@bank.example"}, intent.getStringArrayExtra(ReportEmailsSettings.reportEmailsKey));
            assertEquals(1, passedOn.size());
            // The recorder must have received the very throwable passed in, exactly once.
            assertEquals(crash, passedOn.get(0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
