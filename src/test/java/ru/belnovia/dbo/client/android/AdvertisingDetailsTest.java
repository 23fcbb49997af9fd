package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import ru.belnovia.dbo.client.android.ui.advertisement.product.AdvertisingDetailsActivity;
import ru.belnovia.dbo.client.protocol.advertising.AdvertisingPlaceMto;
import ru.belnovia.dbo.client.protocol.advertising.ProductAdvertisingMto;
import unnamed.ActivityLauncher2;
import unnamed.HessianSandboxRunner;

/**
 * The details screen of a product advertising (opened from a product widget's banner) shows the
 * advertising it was given.
 */
@RunWith(HessianSandboxRunner.class)
public class AdvertisingDetailsTest extends AppStartRunner.WithServer {

    @Test
    public void bannerOpensTheAdvertisingDetails() throws Exception {
        // The sign-in comes first so the screen opens in a signed-in session.
        LoginFlowTest.signIn();
        ProductAdvertisingMto advertising = new ProductAdvertisingMto("adv-1", "Кредитная карта", "Без процентов 100 дней", null,
                new LocalDateMto(2026, 12, 1));
        // The screen as the banner's click (DetailsClickListener) starts it: the advertising, its id, the place.
        Intent details = new ActivityLauncher2(RuntimeEnvironment.getApplication(), AdvertisingDetailsActivity.class)
                .put(advertising).put(advertising.getId()).put(AdvertisingPlaceMto.cards).build();

        // setup drives create, start and resume, and settle then runs posted work and waits for
        // server answers before the texts are read.
        Activity screen = Robolectric.buildActivity(AdvertisingDetailsActivity.class, details).setup().get();
        AppStartRunner.settle();

        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(screen.getWindow().getDecorView(), texts);
        // The collected texts are the failure message, so a failing run shows what the screen
        // displayed.
        assertTrue(texts.toString(), texts.contains("Кредитная карта") && texts.contains("Без процентов 100 дней"));
    }
}
