package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import ru.belnovia.dbo.client.android.ui.product.loan.LoanPaymentScheduleActivity;
import unnamed.AppProperties;
import unnamed.HessianSandboxRunner;
import unnamed.RedirectRouter;
import unnamed.StepNavigator;

/**
 * Screens that a link or a row opens with launch arguments, against the bank's server stand-in.
 */
@RunWith(HessianSandboxRunner.class)
public class LaunchedScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStartRunner.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        AppStartRunner.stopServer();
    }

    @Test
    public void scheduleLinkOffersTheLoansScheduleFromTheServer() throws Exception {
        Activity screen = LoginFlowTest.signIn();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        open(screen, "/loans/loan-1/paymentSchedule");
        Activity schedule = Robolectric.buildActivity(LoanPaymentScheduleActivity.class, LoginFlowTest.started().get(0)).setup().get();
        AppStartRunner.settle();

        Intent offered = shadowOf(schedule).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, offered.getAction());
        Uri file = ((Intent) offered.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(String.valueOf(file), file.getPath().endsWith("График платежей.pdf"));
    }

    private static void open(Activity screen, String path) {
        String basePath = new AppProperties(screen).getDeeplinkBasePath();
        new StepNavigator().navigate(screen, new RedirectRouter(basePath).create(basePath + path));
    }
}
