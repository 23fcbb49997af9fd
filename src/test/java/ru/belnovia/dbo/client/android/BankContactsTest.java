/*
 * Opens the contacts tab from the login screen, taps the send-logs control and checks the intent
 * the app hands to the system chooser: a send action, the support address and the archive as its
 * stream.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.HessianSandboxRunner;

/**
 * The guest shell's contacts tab: sending the logs packs the crash report store into an archive and
 * offers it to a mail app, addressed to the configured support e-mail.
 */
@RunWith(HessianSandboxRunner.class)
public class BankContactsTest extends AppStartRunner.WithServer {

    @Test
    public void sendLogsOffersTheReportArchiveToAMailApp() throws Exception {
        Activity screen = LoginFlowTest.launch();
        screen.getWindow().getDecorView().findViewWithTag("CONTACTS").performClick();
        AppStartRunner.settle();
        // The report names the signing certificate; a device's package has one, the test's has none.
        Application application = RuntimeEnvironment.getApplication();
        // Set through the shadow's mutable package info before the send, so the report finds an
        // empty signatures array instead of none at all.
        shadowOf(application.getPackageManager())
                .getInternalMutablePackageInfo(application.getPackageName()).signatures = new Signature[0];

        screen.findViewById(R.id.supportChatHidden).performClick();
        // The archive is written on a background thread (the report runs logcat); then the chooser opens.
        Intent chooser = null;
        // Polls for up to ten settle rounds. If no activity has started by then, chooser stays
        // null and the test fails on reading its extra.
        for (int i = 0; i < 10 && chooser == null; i++) {
            AppStartRunner.settle();
            chooser = shadowOf(application).getNextStartedActivity();
        }

        // The chooser wraps the actual send intent in EXTRA_INTENT; that inner intent carries the
        // action, the recipients and the stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("support@bank.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("report_arch.zip", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }
}
