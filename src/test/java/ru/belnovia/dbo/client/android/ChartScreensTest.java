package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.AppProperties;
import unnamed.HessianSandboxRunner;
import unnamed.RedirectRouter;
import unnamed.StepNavigator;

/**
 * After the login, the portfolio analytics link shows the account's charts and the statistics link
 * the month's categories, as the bank's server stand-in holds them.
 */
@RunWith(HessianSandboxRunner.class)
public class ChartScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStartRunner.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        AppStartRunner.stopServer();
    }

    @Test
    public void analyticsLinkShowsThePortfoliosCharts() throws Exception {
        List<String> texts = open("/accounts/acc-1/analytics");

        assertTrue(texts.toString(), texts.contains("Акции") && texts.contains("Облигации"));
    }

    @Test
    public void statisticsLinkShowsTheMonthsCategories() throws Exception {
        List<String> texts = open("/statistics?type=EXPENSES");

        assertTrue(texts.toString(), texts.contains("Супермаркеты"));
    }

    private static List<String> open(String link) throws Exception {
        Activity screen = LoginFlowTest.signIn();
        String basePath = new AppProperties(screen).getDeeplinkBasePath();
        new StepNavigator().navigate(screen, new RedirectRouter(basePath).create(basePath + link));
        Intent started = shadowOf(screen).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        AppStartRunner.settle();
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }
}
