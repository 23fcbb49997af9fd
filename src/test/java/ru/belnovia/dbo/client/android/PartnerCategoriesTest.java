package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import ru.belnovia.dbo.client.android.ui.cashback.partners.LoyaltyPartnerCategoriesActivity;
import unnamed.HessianSandboxRunner;
import unnamed.OpenCategoriesAction;

/**
 * The "partner categories" entry of the more menu after login opens the list of the loyalty
 * partner categories.
 */
@RunWith(HessianSandboxRunner.class)
public class PartnerCategoriesTest extends AppStartRunner.WithServer {

    @Test
    public void menuEntryListsThePartnerCategories() throws Exception {
        Activity main = LoginFlowTest.signIn();
        new OpenCategoriesAction(main).execute();
        Intent open = LoginFlowTest.started().get(0);
        Activity screen = Robolectric.buildActivity(LoyaltyPartnerCategoriesActivity.class, open).setup().get();
        AppStartRunner.settle();

        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(screen.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("АЗС") && texts.contains("Кафе и рестораны"));
    }
}
