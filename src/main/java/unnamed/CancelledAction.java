/*
 * Running it calls updateView on the card details activity kept from construction and does nothing
 * else.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;

/**
 * The user cancelled the Mir Pay operation: no message, the card details are redrawn as they were.
 */
public final class CancelledAction implements Action {

    public final int kind;

    public final CardDetailsActivity activity;

    public CancelledAction(int kind, CardDetailsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        activity.updateView();
    }
}
