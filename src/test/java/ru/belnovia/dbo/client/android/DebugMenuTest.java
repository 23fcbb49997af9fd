/*
 * Opens the debug menu by long-pressing the login screen's header and drives it through click,
 * which presses the first view with the given text and returns the single intent that the press
 * started. Each screen button's intent is checked for its target class, and the target is built to
 * prove it does not finish itself during setup. Operation buttons are checked by the id in
 * argument slot 0. The deep-link tester's span must start a VIEW intent for the link. The NFC
 * screen's Start and Stop rows must switch reader mode.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

import com.welrotec.android.crashreporting.utils.CrashReportActivity;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.contacts.BankContactsActivity;
import ru.belnovia.dbo.client.android.ui.discounts.details.DiscountDetailsActivity;
import ru.belnovia.dbo.client.android.ui.test.BarcodeScannerTestActivity;
import ru.belnovia.dbo.client.android.ui.test.DeepLinksTestActivity;
import ru.belnovia.dbo.client.android.ui.test.IconChangeModeTestActivity;
import ru.belnovia.dbo.client.android.ui.test.TestNfcReaderActivity;
import ru.belnovia.dbo.client.android.ui.test.TestOperationsActivity;
import ru.belnovia.dbo.client.android.ui.test.TestPinActivity;
import ru.belnovia.dbo.client.android.ui.test.TestStylesActivity;
import ru.belnovia.dbo.client.protocol.rating.RateApplicationOperation;
import unnamed.ActivityLauncher2;
import unnamed.AppProperties;
import unnamed.HessianSandboxRunner;

/**
 * The debug menu, opened by a long press on the login screen's header: its buttons open the test
 * screens and start the test operations; the deep-link tester lists the links and opens the one tapped.
 */
@RunWith(HessianSandboxRunner.class)
public class DebugMenuTest extends AppStartRunner.WithServer {

    @Test
    public void headerLongPressOpensTheMenuWhoseButtonsOpenTheirScreens() throws Exception {
        Activity menu = openMenu();

        // A LinkedHashMap keeps insertion order, so the buttons are always pressed in the same
        // order and a failure is easy to reproduce.
        Map<String, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put("Send report", CrashReportActivity.class);
        screens.put("Test operation", TestOperationsActivity.class);
        screens.put("Controls", TestStylesActivity.class);
        screens.put("Bank contacts", BankContactsActivity.class);
        screens.put("Icon change mode", IconChangeModeTestActivity.class);
        screens.put("Nfc Card Reader", TestNfcReaderActivity.class);
        screens.put("Barcode", BarcodeScannerTestActivity.class);
        screens.put("Pin code", TestPinActivity.class);
        screens.put("Discount With tags", DiscountDetailsActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> screen : screens.entrySet()) {
            Intent started = click(menu, screen.getKey());
            assertEquals(screen.getValue().getName(), started.getComponent().getClassName());
            // A screen that finishes during setup fails here, and the button's text names which
            // one.
            assertFalse(screen.getKey(), Robolectric.buildActivity(screen.getValue(), started).setup().get().isFinishing());
        }
        // The test operations open the operation screen with their ids.
        assertEquals("testBankOperation", click(menu, "Test Bank operation").getStringExtra(ActivityLauncher2.argumentKey(0)));
        assertEquals("testSbpOperation", click(menu, "Test SBP operation").getStringExtra(ActivityLauncher2.argumentKey(0)));
        assertEquals(RateApplicationOperation.ID, click(menu, "Rate Application").getStringExtra(ActivityLauncher2.argumentKey(0)));
        // The test operations screen is built on its own with no intent, and its testOperation
        // button must start that id.
        Activity operations = Robolectric.buildActivity(TestOperationsActivity.class).setup().get();
        assertEquals("testOperation", click(operations, "testOperation").getStringExtra(ActivityLauncher2.argumentKey(0)));
    }

    @Test
    public void deepLinksTesterOpensTheLinkTapped() throws Exception {
        Activity links = Robolectric.buildActivity(DeepLinksTestActivity.class, click(openMenu(), "Deep links")).setup().get();

        List<View> found = new ArrayList<>();
        LoginFlowTest.find(links.getWindow().getDecorView(), found, "Loyalty");
        TextView link = (TextView) found.get(0);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);

        // The VIEW intent is read from the application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The link opened must be the configured base path followed by /loyalty.
        assertEquals(new AppProperties(links).getDeeplinkBasePath() + "/loyalty", opened.getDataString());
    }

    /** Each row of the NFC test screen: Start sets the device's reader reading cards, Stop ends it. */
    @Test
    public void nfcReaderScreensStartReadsCardsAndStopEndsIt() throws Exception {
        // The system feature, the hardware flag and an enabled adapter are all set before the
        // screen is built, so getDefaultAdapter returns an adapter whose reader mode can change.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication()));
        nfc.setEnabled(true);
        Activity reader = Robolectric.buildActivity(TestNfcReaderActivity.class, click(openMenu(), "Nfc Card Reader")).setup().get();

        // Each row is checked on its own: Start must turn reader mode on, and that row's Stop must
        // turn it off again before the second row starts.
        reader.findViewById(R.id.firstStart).performClick();
        assertTrue(nfc.isInReaderMode());
        reader.findViewById(R.id.firstStop).performClick();
        assertFalse(nfc.isInReaderMode());

        reader.findViewById(R.id.secondStart).performClick();
        assertTrue(nfc.isInReaderMode());
        reader.findViewById(R.id.secondStop).performClick();
        assertFalse(nfc.isInReaderMode());
    }

    /** The login screen's header, pressed long, opens the debug menu. */
    private static Activity openMenu() throws Exception {
        // launch opens the login screen without signing in.
        LoginFlowTest.launch().findViewById(R.id.header).performLongClick();
        // The debug menu is built from the first intent started by the long press.
        return Robolectric.buildActivity(DebugMenuActivity.class, LoginFlowTest.started().get(0)).setup().get();
    }

    /** Presses the shown button with the text and returns the screen it started. */
    private static Intent click(Activity screen, String text) throws Exception {
        List<View> buttons = new ArrayList<>();
        LoginFlowTest.find(screen.getWindow().getDecorView(), buttons, text);
        // The first view found for the text is pressed, then settle lets whatever it starts be
        // recorded.
        buttons.get(0).performClick();
        AppStartRunner.settle();
        List<Intent> started = LoginFlowTest.started();
        // Exactly one started screen is required, and the button's text is the failure message.
        assertTrue(text, started.size() == 1);
        return started.get(0);
    }
}
