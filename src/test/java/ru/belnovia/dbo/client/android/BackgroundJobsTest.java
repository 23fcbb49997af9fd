/*
 * Drives three kinds of system-started work against the test server and checks what each leaves
 * behind: component enabled states in the package manager, the NFC adapter's reader mode with a
 * field's enabled flag, and a posted notification. Each test first sets up what the app code
 * needs: a fresh WorkManager, NFC hardware, or a geofencing intent built by hand. Background
 * threads are waited on by repeated AppStartRunner.settle() calls from the test thread. The wait
 * is bounded by a round count for the icon workers and by the thread's liveness for the geofence
 * job.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.util.ArrayList;

import androidx.work.impl.WorkManagerImpl;

import com.google.android.gms.location.Geofence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNfcAdapter;

import ru.belnovia.dbo.client.android.geofence.GeofenceBroadcastReceiver;
import ru.belnovia.dbo.client.android.geofence.GeofenceTransitionsJobIntentService;
import ru.belnovia.dbo.client.android.ui.test.TestNfcReaderActivity;
import unnamed.HessianSandboxRunner;
import unnamed.IconVariant;

/**
 * Work the system starts: the login screen's one-time switch of the launcher icon to its clone, then to
 * the seasonal icon the server names, the NFC adapter being switched off under a reading screen, and a
 * geofence transition from Play services.
 */
@RunWith(HessianSandboxRunner.class)
public class BackgroundJobsTest extends AppStartRunner.WithServer {

    @Test
    public void loginScreenSwitchesTheLauncherIconToTheSeasonalIconTheServerNames() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // WorkManager keeps the instance an earlier test made, with that test's application.
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        // The field is private and static, so it is opened by reflection and set with a null
        // target. Clearing it and the delegate makes the next WorkManager lookup build a new
        // instance for this test's application.
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManagerImpl.setDelegate(null);

        LoginFlowTest.launch();
        // The workers run on WorkManager's thread: the mode's switch to the clone, then the server's icon.
        PackageManager packages = application.getPackageManager();
        ComponentName newYear = new ComponentName(application, IconVariant.NEW_YEAR.getAliasName());
        // Polls until the seasonal alias is enabled, for at most 20 settle rounds, so a worker
        // that never finishes ends in the failing assertion below rather than a hung test.
        for (int round = 0; packages.getComponentEnabledSetting(newYear) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED && round < 20; round++) {
            AppStartRunner.settle();
        }

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(newYear));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                packages.getComponentEnabledSetting(new ComponentName(application, IconVariant.DEFAULT.getAliasName())));
        // The clone alias ends in its manifest state, neither explicitly enabled nor disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                packages.getComponentEnabledSetting(new ComponentName(application, IconVariant.CLONE_DEFAULT.getAliasName())));
    }

    @Test
    public void nfcSwitchedOffEndsTheReading() {
        Application application = RuntimeEnvironment.getApplication();
        // The feature flag and the shadow's hardware flag are both set, so getDefaultAdapter
        // returns an adapter to shadow. It starts enabled so the reader screen can begin reading.
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        ShadowNfcAdapter adapter = shadowOf(NfcAdapter.getDefaultAdapter(application));
        adapter.setEnabled(true);
        TestNfcReaderActivity reader = Robolectric.buildActivity(TestNfcReaderActivity.class).setup().get();
        // Reading starts with the field's listener while the screen is resumed.
        reader.binding.firstButton.performClick();
        // Checked before the broadcast, so the final assertion proves a state change and not a
        // reading that never started.
        assertTrue(adapter.isInReaderMode() && reader.binding.firstInput.isEnabled());

        application.sendBroadcast(new Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
                .putExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF));
        // Runs the main looper so the broadcast reaches receivers registered on the main thread
        // before the check.
        ShadowLooper.idleMainLooper();

        assertFalse(adapter.isInReaderMode() || reader.binding.firstInput.isEnabled());
    }

    @Test
    public void geofenceEntryIsHandledByTheGeofenceJob() throws Exception {
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        application.getConfiguration().properties.setProperty("geofenceDebug", "true");
        // What Play services broadcasts through the geofencing PendingIntent: the transition and
        // each geofence as a marshalled parcel.
        Parcelable office = (Parcelable) new Geofence.Builder().setRequestId("office-1").setCircularRegion(55.75, 37.62, 200)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
        // Writing the geofence to a parcel and marshalling it gives its byte array form. The list
        // of such arrays goes under the geofence-list extra, next to the transition type.
        Parcel parcel = Parcel.obtain();
        office.writeToParcel(parcel, 0);
        ArrayList<byte[]> geofences = new ArrayList<>();
        geofences.add(parcel.marshall());
        Intent transition = new Intent().putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences);

        new GeofenceBroadcastReceiver().onReceive(application, transition);
        // Handing the intent to the receiver leaves a pending job with id 573 in the shadow
        // JobScheduler; the job's work is then run by hand below.
        assertNotNull(shadowOf(application.getSystemService(JobScheduler.class)).getPendingJob(573));
        // The job's work runs on a worker thread, as JobIntentService runs it.
        GeofenceTransitionsJobIntentService job = Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get();
        Thread work = new Thread(() -> job.onHandleWork(transition));
        work.start();
        // The test thread keeps settling while the work thread is alive, so anything the work
        // waits for from the main thread or the test server can proceed.
        while (work.isAlive()) {
            AppStartRunner.settle();
        }

        Notification shown = shadowOf(application.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The first notification's text carries the geofence's request id and the entry transition
        // from the intent built above.
        assertEquals("Геозона office-1: вход", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
