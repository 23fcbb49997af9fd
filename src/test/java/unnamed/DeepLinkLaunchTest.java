/*
 * Each test builds a VIEW intent for a path under the deep-link base path read from AppProperties,
 * addresses it to DeepLinkLauncherActivity and runs that activity through setup. The application's
 * shadow then gives the next started intent, and the test checks its target class and launch
 * argument 0. While logged out, a card link goes to the login screen carrying a
 * CardDetailsRedirect, and a promotion link goes straight to the discount details. With session
 * info set and the session state marked loaded, an operation link starts the operation screen and
 * a card link opens the card screen directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.link.redirect.CardDetailsRedirect;
import ru.belnovia.dbo.client.android.ui.LoginActivity;
import ru.belnovia.dbo.client.android.ui.deeplink.DeepLinkLauncherActivity;
import ru.belnovia.dbo.client.android.ui.discounts.details.DiscountDetailsActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoMto;

/**
 * A link opened while logged out leads to the login screen, which carries the link's redirect.
 */
@RunWith(HessianSandboxRunner.class)
public class DeepLinkLaunchTest {

    @Test
    public void linkOpensLoginWithItsRedirect() {
        Application application = RuntimeEnvironment.getApplication();
        String basePath = new AppProperties(application).getDeeplinkBasePath();
        // The data URI carries the route the launcher reads. The component only names the activity
        // the intent is built for.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(basePath + "/cards/42"), application, DeepLinkLauncherActivity.class);

        Robolectric.buildActivity(DeepLinkLauncherActivity.class, link).setup();

        // Robolectric records started intents on the shadow, so the intent is read there instead
        // of a screen actually opening.
        Intent started = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The redirect travels as a Serializable extra under argument key 0 and still holds the
        // card id 42 taken from the path.
        assertEquals("42", ((CardDetailsRedirect) started.getSerializableExtra(ActivityLauncher2.argumentKey(0))).getCardId());
    }

    @Test
    public void guestsPromotionLinkOpensThePromotionWithoutLogin() {
        Application application = RuntimeEnvironment.getApplication();
        String basePath = new AppProperties(application).getDeeplinkBasePath();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(basePath + "/promotions/7"), application, DeepLinkLauncherActivity.class);

        Robolectric.buildActivity(DeepLinkLauncherActivity.class, link).setup();

        Intent started = Shadows.shadowOf(application).getNextStartedActivity();
        // No session is set up here, yet the promotion opens directly. Its id, 7 from the path,
        // arrives as a string argument.
        assertEquals(DiscountDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra(ActivityLauncher2.argumentKey(0)));
    }

    @Test
    public void signedInUsersOperationLinkStartsTheOperation() {
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        // A non-null session info together with state.loaded set to true is what these tests treat
        // as signed in. The first test has neither and takes the login path.
        application.getUserSession().sessionInfo = new UserSessionInfoMto();
        application.getUserSession().state.loaded = true;
        String basePath = new AppProperties(application).getDeeplinkBasePath();
        // The query amount=100 is part of the link, but only the operation id is checked here.
        // DeepLinkRoutingTest checks how the query becomes parameters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(basePath + "/operations/transfer?amount=100"), application, DeepLinkLauncherActivity.class);

        Robolectric.buildActivity(DeepLinkLauncherActivity.class, link).setup();

        Intent started = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(AspectExecuteOperationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("transfer", started.getStringExtra(ActivityLauncher2.argumentKey(0)));
    }

    @Test
    public void signedInUsersCardLinkOpensTheCard() {
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        application.getUserSession().sessionInfo = new UserSessionInfoMto();
        application.getUserSession().state.loaded = true;
        String basePath = new AppProperties(application).getDeeplinkBasePath();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(basePath + "/cards/42"), application, DeepLinkLauncherActivity.class);

        Robolectric.buildActivity(DeepLinkLauncherActivity.class, link).setup();

        Intent started = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(CardDetailsActivity.class.getName(), started.getComponent().getClassName());
        // Signed in, the same /cards/42 link opens the card screen itself, with the id as a plain
        // string under key 0 instead of inside a redirect.
        assertEquals("42", started.getStringExtra(ActivityLauncher2.argumentKey(0)));
    }
}
