/*
 * Placeholder client action for adding a card to Google Pay: it is never offered, and running it
 * anyway throws.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;

/**
 * Adds the card to Google Pay. It stays unavailable until the card screen replaces it with an action
 * bound to the card.
 */
public final class GooglePayClientAction extends ClientAction {
    public GooglePayClientAction(ClientActionMto clientAction) {
        super(clientAction);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void execute() {
        // Running the action without a bound card fails at once instead of doing nothing.
        throw new IllegalStateException("Google Pay action is not bound to a card");
    }
}
