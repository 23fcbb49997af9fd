package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;
import unnamed.AppProperties;
import unnamed.HessianSandboxRunner;
import unnamed.RealTabHostShadow;
import unnamed.RedirectRouter;
import unnamed.StepNavigator;

/**
 * The card screen on a device without Google Pay, Samsung Pay and Mir Pay: the wallets answer "not
 * available", the card's wallet actions stay hidden and its other actions are offered.
 */
@RunWith(HessianSandboxRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class CardWalletsTest extends AppStartRunner.WithServer {

    @Test
    public void cardScreenWithoutWalletsOffersOnlyTheOtherActions() throws Exception {
        Activity screen = LoginFlowTest.signIn();
        String basePath = new AppProperties(screen).getDeeplinkBasePath();
        new StepNavigator().navigate(screen, new RedirectRouter(basePath).create(basePath + "/cards/card-1"));
        CardDetailsActivity card = Robolectric.buildActivity(CardDetailsActivity.class, LoginFlowTest.started().get(0)).setup().get();
        // The card's actions come with its metadata: one for each wallet and the links. The wallets are
        // asked in turn (Samsung Pay's card ids, Mir Pay's tokens) before the actions are drawn.
        AppStartRunner.settle();
        ((TabHost) card.findViewById(R.id.tabs)).setCurrentTab(1);

        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(card.binding.productActions, texts);
        assertEquals(List.of("Тарифы", "Выписка", "Условия бесплатного обслуживания"), texts);
    }
}
