/*
 * A placeholder action: isAvailable is always false and execute always throws. Callers must check
 * availability first and substitute a card-bound action before running it.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;

/**
 * Adds the card to Samsung Pay. It stays unavailable until the card screen replaces it with an action
 * bound to the card.
 */
public final class SamsungPayClientAction extends ClientAction {
    public SamsungPayClientAction(ClientActionMto clientAction) {
        super(clientAction);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void execute() {
        throw new IllegalStateException("Samsung Pay action is not bound to a card");
    }
}
