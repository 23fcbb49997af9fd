/*
 * A ClientAction that delegates to a MirPayManager: isAvailable asks the manager, and execute
 * calls manager.pay with the card, the PCD provider and the error listener given at construction.
 * The ClientActionMto goes only to the superclass constructor.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;

/**
 * Adds one card to Mir Pay through the card screen's Mir Pay wallet; failures go to the screen's
 * error listener.
 */
public final class MirPayAction extends ClientAction {

    public final MirPayManager manager;
    public final MPayCardReference card;
    public final PcdProvider pcdProvider;
    public final MirPayErrorHandler listener;

    public MirPayAction(MirPayManager manager, MPayCardReference card, PcdProvider pcdProvider, MirPayErrorHandler listener,
            ClientActionMto clientAction) {
        super(clientAction);
        this.manager = manager;
        this.card = card;
        this.pcdProvider = pcdProvider;
        this.listener = listener;
    }

    @Override
    public boolean isAvailable() {
        // Availability is decided entirely by the manager at each call, so the action follows the
        // manager's current state.
        return manager.isAvailable();
    }

    @Override
    public void execute() {
        // Nothing is checked here; the card, provider and listener are passed on as given, and
        // errors are expected to arrive through the listener.
        manager.pay(card, pcdProvider, listener);
    }
}
