/*
 * A Converter from the protocol action to a ClientAction: each call wraps the given action in a
 * new MirPayClientAction, which stays unavailable until a card-bound action replaces it.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.protocol.clientaction.AddCardToMirPayClientActionMto;

/**
 * Turns an add-card-to-Mir Pay client action into its placeholder action.
 */
public final class MirPayHandler implements Converter<AddCardToMirPayClientActionMto, ClientAction> {
    @Override
    public ClientAction convert(AddCardToMirPayClientActionMto value) {
        return new MirPayClientAction(value);
    }
}
