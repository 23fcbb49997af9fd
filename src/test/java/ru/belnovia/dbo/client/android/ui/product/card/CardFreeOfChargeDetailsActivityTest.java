/*
 * Builds the activity with no intent and calls the static bindFreeOfCharge directly, first with an
 * offer and then with null, checking that the same activity switches from its content to the error
 * text. Since the test binds the data itself, it needs no server.
 */
package ru.belnovia.dbo.client.android.ui.product.card;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.card.FreeOfChargeMto;
import ru.belnovia.dbo.client.protocol.card.FreeOfChargeTermMto;
import ru.belnovia.dbo.client.protocol.card.TermProgressMto;
import unnamed.HessianSandboxRunner;

/**
 * The free-of-charge screen shows the offer and one row per term with its progress; without data it
 * shows only the error text.
 */
@RunWith(HessianSandboxRunner.class)
public class CardFreeOfChargeDetailsActivityTest {

    @Test
    public void offerShowsItsTermsAndMissingOfferShowsTheErrorText() {
        CardFreeOfChargeDetailsActivity activity = Robolectric.buildActivity(CardFreeOfChargeDetailsActivity.class).setup().get();
        // The offer has a single term with a progress object, so the terms adapter has one row, at
        // position 0.
        FreeOfChargeMto offer = new FreeOfChargeMto("Free service", "Spend to keep the card free", true,
                new FreeOfChargeTermMto[] {new FreeOfChargeTermMto("Purchases", false, new TermProgressMto(0, 30000, 12000))});

        CardFreeOfChargeDetailsActivity.bindFreeOfCharge(activity, offer, true);

        assertEquals(View.VISIBLE, activity.binding.contentLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.errorText.getVisibility());
        assertEquals("Free service", ((TextView) activity.binding.header.findViewById(R.id.freeOfChargeTitle)).getText().toString());
        // getView with no view to reuse inflates the row for position 0, as the list itself would.
        View term = activity.termsAdapter.getView(0, null, activity.binding.termsList);
        assertEquals("Purchases", ((TextView) term.findViewById(R.id.title)).getText().toString());
        // The progress container is visible because the term carries progress.
        assertEquals(View.VISIBLE, term.findViewById(R.id.progressContainer).getVisibility());

        // The same activity is bound again with null, so the check covers switching away from
        // content that was already shown.
        CardFreeOfChargeDetailsActivity.bindFreeOfCharge(activity, null, true);

        assertEquals(View.GONE, activity.binding.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.errorText.getVisibility());
    }
}
