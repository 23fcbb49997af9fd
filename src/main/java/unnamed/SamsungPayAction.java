/*
 * A client action that is always available. On execute it starts the add-card activity, passing
 * the card, and asks for a result under REQUEST_CODE.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.android.ui.product.card.samsungpay.AddCardToSamsungPayActivity;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;

/**
 * Adds one card to Samsung Pay: opens the add-card screen for it, whose result (request code 2)
 * comes back to the card screen.
 */
public final class SamsungPayAction extends ClientAction {

    public static final int REQUEST_CODE = 2;

    public final SamsungPayContext context;

    public final CardMto card;

    public SamsungPayAction(ClientActionMto clientAction, SamsungPayContext context, CardMto card) {
        super(clientAction);
        this.context = context;
        this.card = card;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void execute() {
        // The launch goes through the activity held in the context, so the result is delivered to
        // that activity.
        new ActivityLauncher2(context.activity, AddCardToSamsungPayActivity.class).put(card).startForResult(REQUEST_CODE);
    }
}
