/*
 * Builds a deep link from the app's configured base path, routes it from a plain activity and
 * checks the started intent's target and argument.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.belnovia.dbo.client.android.ui.product.securitypaper.SecurityPaperListActivity;

/**
 * The securities link of an account opens that account's securities list.
 */
@RunWith(HessianSandboxRunner.class)
public class SecuritiesLinkTest {

    @Test
    public void securitiesLinkOpensTheAccountsSecurities() {
        Application application = RuntimeEnvironment.getApplication();
        // The link is built on the configured base path, so it matches whatever path the app's
        // properties give.
        String basePath = new AppProperties(application).getDeeplinkBasePath();

        Activity linkScreen = Robolectric.buildActivity(Activity.class).setup().get();

        // RedirectRouter turns the full link into a route and StepNavigator carries it out
        // starting from the plain screen.
        new StepNavigator().navigate(linkScreen, new RedirectRouter(basePath).create(basePath + "/accounts/7/securities"));

        Intent started = shadowOf(linkScreen).getNextStartedActivity();
        assertEquals(SecurityPaperListActivity.class.getName(), started.getComponent().getClassName());
        // The account number from the path, 7, is passed as the launcher's first argument, as a
        // string.
        assertEquals("7", started.getStringExtra(ActivityLauncher2.argumentKey(0)));
    }
}
