/*
 * Builds the card details screen in a Robolectric sandbox and calls its manager's pay method with
 * a card reference, a new PcdProvider and the activity's inner error listener. It then drains the
 * main looper and reads the message text of the latest dialog, which must equal the app's add-card
 * error string.
 */
package ru.belnovia.dbo.client.android.ui.product.card;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.belnovia.dbo.client.android.R;
import unnamed.HessianSandboxRunner;
import unnamed.MPayCardReference;
import unnamed.PcdProvider;

/**
 * Adding a card to Mir Pay on a device without the Mir Pay app: the tokenizer can't reach the wallet
 * and the card screen shows the wallet error.
 */
@RunWith(HessianSandboxRunner.class)
public class MirPayAddCardTest {

    @Test
    public void addingCardWithoutWalletShowsWalletError() {
        CardDetailsActivity activity = Robolectric.buildActivity(CardDetailsActivity.class).setup().get();

        activity.mirPayManager.pay(new MPayCardReference("card-1"), new PcdProvider(), activity.new MirPayErrorListener());
        // Runs the tasks queued on the main looper before the dialog is looked up, so that
        // anything the listener posted there has run.
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.google_pay_add_card_error),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
