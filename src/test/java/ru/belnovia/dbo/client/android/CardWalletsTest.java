/*
 * Checks the card screen's product actions with and without wallet support, and adding card-1
 * through each wallet's flow. Every test starts from cardScreen(), which signs in, follows the
 * card's deep link and settles so the wallet checks and the actions are done. Wallet screens are
 * then built from the intents the card screen started for a result and confirmed through
 * confirmInTestWallet; their results are fed back with receiveResult. walletTokens reads the test
 * server's stored wallet cards by reflection to prove a token was created.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TabHost;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.card.googlepay.AddCardToGooglePayActivity;
import ru.belnovia.dbo.client.android.ui.product.card.samsungpay.AddCardToSamsungPayActivity;
import unnamed.ActivityLauncher2;
import unnamed.AppProperties;
import unnamed.HessianSandboxRunner;
import unnamed.RealTabHostShadow;
import unnamed.RedirectRouter;
import unnamed.StepNavigator;

/**
 * The card screen on a device without Google Pay, Samsung Pay and Mir Pay: the wallets answer "not
 * available", the card's wallet actions stay hidden and its other actions are offered. With a wallet
 * (Play services, the Mir Pay test wallet) the card's wallet action adds it through the wallet's test screen; the
 * Samsung Pay screen shows the card and tells the device has no Samsung Pay.
 */
@RunWith(HessianSandboxRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class CardWalletsTest extends AppStartRunner.WithServer {

    @Test
    public void cardScreenWithoutWalletsOffersOnlyTheOtherActions() throws Exception {
        CardDetailsActivity card = cardScreen();

        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(card.binding.productActions, texts);
        // The exact list, in order, shows that no wallet action is drawn when no wallet answers
        // available.
        assertEquals(List.of("Тарифы", "Выписка", "Условия бесплатного обслуживания"), texts);
    }

    // Adds AppEventsTest.PlayServicesShadow to the class-level shadows for this test only.
    @Test
    @Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class, AppEventsTest.PlayServicesShadow.class})
    public void googlePayActionAddsTheCardThroughItsTestWallet() throws Exception {
        CardDetailsActivity card = cardScreen();
        MoreMenuTest.tap(card, "Google Pay");
        ShadowActivity.IntentForResult started = shadowOf(card).getNextStartedActivityForResult();
        AddCardToGooglePayActivity add = (AddCardToGooglePayActivity) MoreMenuTest.start(started.intent, AddCardToGooglePayActivity.class);

        add.binding.addButton.performClick();
        // The wallet is created first; the card data that the bank gives for it is then tokenized.
        assertEquals("Создать кошелёк", confirmInTestWallet(add));
        assertEquals("Запуск процесса токенизации карты 'card-1'", confirmInTestWallet(add));
        // The test server now holds one token for card-1 under the Google Pay card data class.
        assertEquals(1, walletTokens("GooglePayCardDataMto").size());
        // The card screen reloads the card, which Google Pay now holds: no Google Pay action is left.
        shadowOf(card).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppStartRunner.settle();
        assertFalse(MoreMenuTest.texts(card).contains("Google Pay"));
    }

    @Test
    public void samsungPayScreenShowsTheCardAndTellsItIsMissing() throws Exception {
        CardDetailsActivity card = cardScreen();
        AddCardToSamsungPayActivity add = Robolectric.buildActivity(AddCardToSamsungPayActivity.class,
                new ActivityLauncher2(card, AddCardToSamsungPayActivity.class).put(CardDetailsActivity.getCard(card)).build()).setup().get();
        assertTrue(MoreMenuTest.texts(add).contains("•••• 1234"));

        add.holder.addButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(add.getString(R.string.samsung_pay_not_supported),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void mirPayTestWalletAddsTheCard() throws Exception {
        // The Mir Pay test wallet, in the application's settings.
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        // Both properties go into the application's configuration before the card screen is built,
        // so its wallet checks see them.
        application.configuration.properties.setProperty("isMirPayAvailable", "true");
        application.configuration.properties.setProperty("mirPayStub", "true");
        CardDetailsActivity card = cardScreen();

        MoreMenuTest.tap(card, "Mir Pay");
        // The bank gives the card data, the test wallet takes the card; its row then shows on the details tab.
        assertEquals("Запуск процесса токенизации карты 'card-1'", confirmInTestWallet(card));
        ((TabHost) card.findViewById(R.id.tabs)).setCurrentTab(0);
        List<String> texts = MoreMenuTest.texts(card);
        assertTrue(texts.toString(), texts.contains(card.getString(R.string.mir_pay_available)));
    }

    /** Signs in and opens card-1's screen through its deep link, on its actions tab. */
    private static CardDetailsActivity cardScreen() throws Exception {
        Activity screen = LoginFlowTest.signIn();
        // The link is the configured deep link base path plus the card path. StepNavigator follows
        // the routed result, which records the card screen's intent.
        String basePath = new AppProperties(screen).getDeeplinkBasePath();
        new StepNavigator().navigate(screen, new RedirectRouter(basePath).create(basePath + "/cards/card-1"));
        CardDetailsActivity card = Robolectric.buildActivity(CardDetailsActivity.class, LoginFlowTest.started().get(0)).setup().get();
        // The card's actions come with its metadata: one for each wallet and the links. The wallets are
        // asked in turn (Samsung Pay's card ids, Mir Pay's tokens) before the actions are drawn.
        AppStartRunner.settle();
        ((TabHost) card.findViewById(R.id.tabs)).setCurrentTab(1);
        return card;
    }

    /** Opens the test wallet screen that the activity started, presses its success and hands its result back; its title. */
    private static String confirmInTestWallet(Activity activity) throws Exception {
        // Settles first, so the startActivityForResult call has been made before it is read.
        AppStartRunner.settle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The wallet screen's class is loaded from the started intent's component name, so the
        // same helper serves any test wallet screen.
        Activity wallet = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class),
                started.intent).setup().get();
        wallet.findViewById(R.id.success).performClick();
        // The result goes back under the same intent, so the caller matches it to its request.
        shadowOf(activity).receiveResult(started.intent, shadowOf(wallet).getResultCode(), shadowOf(wallet).getResultIntent());
        AppStartRunner.settle();
        return ((TextView) wallet.findViewById(R.id.title)).getText().toString();
    }

    /** The tokens that the server stand-in keeps for card-1 in the wallet whose card data is of the class named. */
    private static List<?> walletTokens(String cardData) throws Exception {
        // data is a public field of the server object. objects is private in its class, so it is
        // opened with setAccessible.
        Object data = AppStartRunner.server().getClass().getField("data").get(AppStartRunner.server());
        Field objects = data.getClass().getDeclaredField("objects");
        objects.setAccessible(true);
        for (Object object : (List<?>) objects.get(data)) {
            // Entries are matched by simple class names: WalletCard for the entry and the given
            // name for its data. The first match's tokens are returned.
            if (object.getClass().getSimpleName().equals("WalletCard")) {
                Field walletData = object.getClass().getDeclaredField("data");
                Field tokens = object.getClass().getDeclaredField("tokens");
                walletData.setAccessible(true);
                tokens.setAccessible(true);
                if (walletData.get(object).getClass().getSimpleName().equals(cardData)) {
                    return (List<?>) tokens.get(object);
                }
            }
        }
        // When no wallet card matches, the result is an empty list, so the size check fails rather
        // than throws.
        return List.of();
    }
}
