/*
 * Walks the loyalty partners from the categories entry down to one partner's details, and checks
 * how a category lays out its icons. Each step clicks a view, takes the intent it started from
 * LoginFlowTest.started(), and builds that activity with Robolectric. AppStartRunner.settle() runs
 * before the screen's texts are gathered with collectTexts. The second test bypasses the server's
 * icons and feeds eight references straight into the CategoryGroupIconsView of the categories
 * screen.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import ru.belnovia.dbo.client.android.ui.cashback.partners.CategoryGroupIconsView;
import ru.belnovia.dbo.client.android.ui.cashback.partners.FourCellsGrid;
import ru.belnovia.dbo.client.android.ui.cashback.partners.LoyaltyPartnerCategoriesActivity;
import ru.belnovia.dbo.client.android.ui.cashback.partners.LoyaltyPartnerDetailsActivity;
import ru.belnovia.dbo.client.android.ui.cashback.partners.LoyaltyPartnersActivity;
import unnamed.HessianSandboxRunner;
import unnamed.OpenCategoriesAction;

/**
 * The "partner categories" entry of the more menu after login opens the list of the loyalty
 * partner categories; a tapped category opens the list of its partners, and a tapped partner its
 * details.
 */
@RunWith(HessianSandboxRunner.class)
public class PartnerCategoriesTest extends AppStartRunner.WithServer {

    @Test
    public void menuEntryListsThePartnerCategoriesAndACategoryItsPartners() throws Exception {
        Activity main = LoginFlowTest.signIn();
        new OpenCategoriesAction(main).execute();
        Intent open = LoginFlowTest.started().get(0);
        Activity screen = Robolectric.buildActivity(LoyaltyPartnerCategoriesActivity.class, open).setup().get();
        // The texts are collected only after settle, so the check sees the screen as it stands
        // once its pending work has run.
        AppStartRunner.settle();

        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(screen.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("АЗС") && texts.contains("Кафе и рестораны"));

        List<View> rows = new ArrayList<>();
        // find gathers the views that show the text. The click goes to the parent of the first of
        // them, the row that holds the category's label.
        LoginFlowTest.find(screen.getWindow().getDecorView(), rows, "АЗС");
        ((View) rows.get(0).getParent()).performClick();
        Intent partners = LoginFlowTest.started().get(0);
        assertEquals(LoyaltyPartnersActivity.class.getName(), partners.getComponent().getClassName());
        screen = Robolectric.buildActivity(LoyaltyPartnersActivity.class, partners).setup().get();
        AppStartRunner.settle();

        texts.clear();
        AppStartRunner.collectTexts(screen.getWindow().getDecorView(), texts);
        // Only the tapped category's partners are listed, so a partner from another category, the
        // coffee shop, must be absent.
        assertTrue(texts.toString(), texts.contains("АЗС Северная") && !texts.contains("Кофейня «Зерно»"));

        rows.clear();
        LoginFlowTest.find(screen.getWindow().getDecorView(), rows, "АЗС Северная");
        View row = rows.get(0);
        // The partner's label need not take clicks itself, so the loop climbs parents and stops at
        // the first view that has a click listener, the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent partner = LoginFlowTest.started().get(0);
        assertEquals(LoyaltyPartnerDetailsActivity.class.getName(), partner.getComponent().getClassName());
        screen = Robolectric.buildActivity(LoyaltyPartnerDetailsActivity.class, partner).setup().get();
        AppStartRunner.settle();

        texts.clear();
        AppStartRunner.collectTexts(screen.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Сеть заправок"));
    }

    /** A category with eight partner icons shows three large ones and the next four in the small grid of the fourth cell. */
    @Test
    public void categoryWithEightIconsFillsItsGrid() throws Exception {
        Activity main = LoginFlowTest.signIn();
        new OpenCategoriesAction(main).execute();
        Activity screen = Robolectric.buildActivity(LoyaltyPartnerCategoriesActivity.class, LoginFlowTest.started().get(0)).setup().get();
        AppStartRunner.settle();
        CategoryGroupIconsView icons = screen.findViewById(R.id.view_icons);
        List<ResourceReferenceMto> references = new ArrayList<>();
        // There are eight references, "icon0" to "icon7", each using the same string for both
        // constructor arguments, so only their count and order decide where they go.
        for (int i = 0; i < 8; i++) {
            references.add(new ResourceReferenceMto("icon" + i, "icon" + i));
        }

        icons.setIcons(references);

        // Cell 3 of the outer grid holds a nested FourCellsGrid as child 0. With eight icons,
        // three take outer cells 0 to 2 and the next four fill the nested grid. So the nested grid
        // has four cells, and its cell 3 holds one child, the seventh icon.
        FrameLayout fourth = icons.getBinding().iconsGrid.getCellViews().get(3);
        assertEquals(4, ((FourCellsGrid) fourth.getChildAt(0)).getCellViews().size());
        assertEquals(1, ((FourCellsGrid) fourth.getChildAt(0)).getCellViews().get(3).getChildCount());
    }
}
