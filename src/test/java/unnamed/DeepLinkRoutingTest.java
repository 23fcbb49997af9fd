/*
 * Reads the base path from AppProperties before each test and builds a RedirectRouter on it. URL
 * strings are then passed to create, and the test checks the type and fields of the redirect
 * returned for card, card statement and operation links, and the result for a URL not under that
 * path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.belnovia.dbo.client.android.link.redirect.AuthOperationRedirect;
import ru.belnovia.dbo.client.android.link.redirect.CardDetailsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.CardStatementRedirect;

/**
 * Deep links under the configured base path (application.properties) become the app's redirects.
 */
@RunWith(HessianSandboxRunner.class)
public class DeepLinkRoutingTest {

    private String basePath;
    private RedirectRouter router;

    @Before
    public void setUp() {
        basePath = new AppProperties(RuntimeEnvironment.getApplication()).getDeeplinkBasePath();
        router = new RedirectRouter(basePath);
    }

    @Test
    public void cardLinkOpensThatCard() {
        Redirect redirect = router.create(basePath + "/cards/42");

        assertEquals("42", ((CardDetailsRedirect) redirect).getCardId());
        // The extra /statement segment after the card id selects a different redirect type than
        // the bare card link.
        assertTrue(router.create(basePath + "/cards/42/statement") instanceof CardStatementRedirect);
    }

    @Test
    public void operationLinkStartsTheOperationWithItsQueryParameters() {
        AuthOperationRedirect redirect = (AuthOperationRedirect) router.create(basePath + "/operations/transfer?amount=100");

        assertEquals("transfer", redirect.getOperationId());
        // Each query pair becomes one parameter with a string id and value: amount=100 gives id
        // amount and value "100".
        assertEquals("amount", redirect.getParameters().get(0).getId());
        assertEquals("100", redirect.getParameters().get(0).getValue());
    }

    @Test
    public void linkOutsideTheBasePathIsNotTheApps() {
        // A URL that is not under the configured base path gives null instead of a redirect.
        assertNull(router.create("https://elsewhere.example/ibank/cards/42"));
    }
}
