/*
 * Client action bound to one card. It is always offered, and running it starts the add-card screen
 * for that card and asks for a result.
 */
package unnamed;

import android.app.Activity;

import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.android.ui.product.card.googlepay.AddCardToGooglePayActivity;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;

/**
 * Adds one card to Google Pay: opens the add-card screen for it, whose result (request code 2)
 * comes back to the card screen.
 */
public final class GooglePayAction extends ClientAction {

    /**
     * Public so that the screen receiving the result can match it against the same value.
     */
    public static final int REQUEST_CODE = 2;

    public final Activity activity;

    public final CardMto card;

    public GooglePayAction(ClientActionMto clientAction, Activity activity, CardMto card) {
        super(clientAction);
        this.activity = activity;
        this.card = card;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void execute() {
        // The card is put into the launch so the screen knows which card to add, and every execute
        // builds a new launcher, so each run opens the screen again.
        new ActivityLauncher2(activity, AddCardToGooglePayActivity.class).put(card).startForResult(REQUEST_CODE);
    }
}
