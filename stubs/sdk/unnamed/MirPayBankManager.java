package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;

/**
 * Stands in for the Mir Pay manager backed by the Mir Pay SDK (the SDK is served by no registry). It
 * answers as a device without Mir Pay: Mir Pay is not available and loading a card's tokens completes
 * with none. Adding a card goes through the app's CardTokenizer, whose SDK stand-in can't reach the
 * Mir Pay app and reports the SDK's error.
 */
public final class MirPayBankManager implements MirPayManager {

    private final Context context;

    private final String bankId;

    private final CardTokenizer cardTokenizer;

    public MirPayBankManager(Context context, String bankId) {
        this.context = context;
        this.bankId = bankId;
        this.cardTokenizer = new CardTokenizer((Activity) context, bankId);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void setup(ActivityResultRegistry registry) {
        cardTokenizer.setup(registry);
    }

    /** Would restore the card being added; a device without Mir Pay adds none. */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    /** Would save the card being added; a device without Mir Pay adds none. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void loadCardTokens(MPayCardReference card, ArrayList<MirPayTokenReference> tokens, MirPayCompletionListener listener) {
        listener.onCompleted();
    }

    @Override
    public void pay(MPayCardReference card, PcdProvider pcdProvider, MirPayErrorHandler listener) {
        cardTokenizer.tokenize(card, pcdProvider, (CardDetailsActivity.MirPayErrorListener) listener);
    }
}
